/*
 * Renders one day's log entries (MonthofDayDetailsBean): a circular author avatar, name, position
 * status, formatted update time and content. It then rebuilds the image strip and the file strip
 * in two FlexboxLayouts and shows an optional form item. Tapping an image goes to LogImgClickImpl
 * with its index and the full image list. Tapping a file opens the image viewer for png, jpg and
 * jpeg urls and shows a toast for anything else. Tapping the form item opens LookChartActivity for
 * the entry.
 */
package com.dy.module_everything.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.CommonUtils;
import app.util.DensityUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.LookChartActivity;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.MonthofDayDetailsBean;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.view.CalendarFlexBoxItem;
import com.dy.module_everything.view.CalendarLogImg;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLogAdapter extends BaseQuickAdapter<MonthofDayDetailsBean,BaseViewHolder> {
    /**
     * Receiver for image taps; it may be null, and the click checks it.
     */
    private LogImgClickImpl logImgClick;
    /**
     * Created on the first bind, because the dp-to-pixel margin needs a context. The same instance
     * is then shared by every image and file view added.
     */
    private FlexboxLayout.LayoutParams imgParams ;
    private FlexboxLayout.LayoutParams fileParams;
    private FlexboxLayout.LayoutParams chartParams;
    public MyLogAdapter(List<MonthofDayDetailsBean> data,LogImgClickImpl imgClick) {
        super(R.layout.mylog_day_details,data);
        this.logImgClick = imgClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MonthofDayDetailsBean item) {
        if(imgParams==null) {
            imgParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgParams.leftMargin = DensityUtils.dp2px(getContext(), 10.0F);
        }
        LibImageUtils.getInstance().initCircleImage(getContext(),item.authorUserIconUrl,
                R.mipmap.default_avatar,R.mipmap.default_avatar,(ImageView) helper.getView(R.id.calendar_list_avatar));
        helper.setText(R.id.calendar_list_name,item.authorUserName);
        helper.setText(R.id.calendar_list_desc,item.authorUserPositionStatus);
        helper.setText(R.id.calendar_list_time, CommonUtils.formatTimestamp(item.updateDateTime,null));
        helper.setText(R.id.calendar_list_comments,item.content);
        //图片box
        FlexboxLayout imgFlexBox = helper.getView(R.id.calendar_list_img_box);
        // Holders are recycled, so views from the previously bound item must be removed before new
        // ones are added.
        imgFlexBox.removeAllViews();
        final ArrayList<DayLogfileBean> imgs = item.imgs;
        if(imgs!=null && imgs.size()>0){
            int max = imgs.size()-1;//最后一张的下标
            int showCount = Math.min(3,max);//最多显示到下标3
            // Examples: 7 images give max 6 and showCount 3, so indices 0 to 3 are shown and index
            // 3 carries the total of 7. 5 images give max 4, so showMore stays false and indices 0
            // to 3 are shown without a total. 2 images give showCount 1, so both are shown.
            boolean showMore = false;
            if(max>4){  //超过5张图时显示更多
                showMore =true;
            }
            for(int i=0;i<=showCount;i++){
                CalendarLogImg img = new CalendarLogImg(getContext());
                // The index is kept as the view tag and read back on click to report which
                // thumbnail was tapped.
                img.setTag(i);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(logImgClick!=null){
                            logImgClick.clickImg(Integer.valueOf(v.getTag().toString()),imgs);
                        }
                    }
                });
            if(i==showCount && showMore){ //循环到最后一张，且需要显示更多
                // The last shown thumbnail gets the full image count, not the number shown.
                img.setData(imgs.get(i).url,true,imgs.size());
            }else {
                img.setData(imgs.get(i).url,false,0);
            }
                imgFlexBox.addView(img,imgParams);
            }
        }
        //文件box
        FlexboxLayout fileFlexBox = helper.getView(R.id.calendar_list_file_box);
        fileFlexBox.removeAllViews();
        ArrayList<DayLogfileBean> files = item.files;
        if(files!=null && files.size()>0){
            for(int i=0;i<files.size();i++){
                final DayLogfileBean dayLogfileBean = files.get(i);
                CalendarFlexBoxItem file = new CalendarFlexBoxItem(getContext());
                file.setData(""+dayLogfileBean.name,R.mipmap.file_img);
                file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = dayLogfileBean.url;
                        if(CommonUtils.isBlank(url)){
                            ToastUtils.showToast(getContext(),"链接无效");
                            return;
                        }else if(url.endsWith("png") || url.endsWith("jpg") || url.endsWith("jpeg")){

                            ArrayList<String> l = new ArrayList<>();
                            l.add(url);
                            ImageShowActivity.showPic(getContext(),l,0);
                        }else {
                            //暂不支持其它独立文件查看
                            ToastUtils.showToast(getContext(),"暂时不支持此类手机端文件查看！");
                            return;
                        }
                    }
                });
                // Files reuse the image params, so they get the same 10dp left margin.
                fileFlexBox.addView(file,imgParams);
            }
        }
        CalendarFlexBoxItem chartFlexBox = helper.getView(R.id.calendar_list_chart_item);
        // The form item is shown only for a non-blank formName. A tap opens LookChartActivity with
        // the entry id and false.
        if(!CommonUtils.isBlank(item.formName)){
            chartFlexBox.setVisibility(View.VISIBLE);
            chartFlexBox.setData(item.formName,R.mipmap.doc_img);
            chartFlexBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookChartActivity.show(getContext(),item.id,false);
                }
            });
        }else {
            chartFlexBox.setVisibility(View.GONE);
        }
    }


}
