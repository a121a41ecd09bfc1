/*
 * Header block for a log entry, inflated from mylog_day_details, with two binders: setData for a
 * published log and setDataForFollow for an item on the follow page. Both bind the author avatar,
 * name, status text and time. Both clear and rebuild an image grid of at most six CalendarLogImg
 * tiles and a file list of CalendarFlexBoxItem tiles, and both hide the chart item. They differ in
 * the text view they fill (a plain TextView versus a three-line ShowAllTextView) and in where
 * image taps go (the listener from setImgListener versus one passed in). Only setData makes file
 * tiles clickable.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.util.DensityUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_image.LibImageUtils;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.utils.TimeFormatUtils;
import com.dy.module_everything.view.showall.ShowAllTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class CommentDetailInclude extends FrameLayout {
    private ImageView avator;
    private View dot;
    private TextView name;
    private TextView time;
    private TextView desc;
    private TextView comments;
    private ShowAllTextView showall;
    private FlexboxLayout imgflex;
    private FlexboxLayout fileflex;
    private CalendarFlexBoxItem chart;
    /**
     * Shared by image and file tiles: a 5dp left margin and a 3dp bottom margin, converted to
     * pixels once in the constructor.
     */
    private FlexboxLayout.LayoutParams imgParams;

    public CommentDetailInclude(@NonNull Context context) {
        this(context, null);
    }

    public CommentDetailInclude(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.mylog_day_details, this, true);

        avator = view.findViewById(R.id.calendar_list_avatar);
        dot = view.findViewById(R.id.shishi_dot_red);
        desc = view.findViewById(R.id.calendar_list_desc);
        time = view.findViewById(R.id.calendar_list_time);
        name = view.findViewById(R.id.calendar_list_name);
        comments = view.findViewById(R.id.calendar_list_comments);
        showall = view.findViewById(R.id.show_more_comments_tv);
        imgflex = view.findViewById(R.id.calendar_list_img_box);
        fileflex = view.findViewById(R.id.calendar_list_file_box);

        chart = view.findViewById(R.id.calendar_list_chart_item);

        imgParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.leftMargin = DensityUtils.dpToPx(context, 5.0f);
        imgParams.bottomMargin = DensityUtils.dpToPx(context, 3.0f);
    }

    public void dotStatus(boolean isShow) {
        dot.setVisibility(isShow ? GONE : VISIBLE);
    }

    public ImageView getAvator() {
        return avator;
    }


    /**
     * 加载详情页布局的数据
     */
    public void setData(final PublishLogBean.PublishBean data) {

        LibImageUtils.getInstance().
                initCircleImage(getContext(), data.authorUserIconUrl,
                        R.mipmap.default_avatar, R.mipmap.default_avatar, avator);
        name.setText(data.authorUserName);
        desc.setText(data.authorUserPositionStatus);

        time.setText(TimeFormatUtils.getDyTime(data.updateDateTime));
        // Only one of comments and showall is visible. setDataForFollow sets the opposite pair, so
        // whichever binder ran last decides which one shows.
        comments.setVisibility(VISIBLE);
        showall.setVisibility(GONE);
        comments.setText(data.content);

        // The grid is cleared and hidden first, so rebinding with fewer images, or none, leaves no
        // old tiles behind.
        imgflex.removeAllViews();
        imgflex.setVisibility(GONE);
        //图片
        final ArrayList<DayLogfileBean> imgs = data.imgs;
        if (imgs != null && imgs.size() > 0) {
            imgflex.setVisibility(VISIBLE);
            // count is the last index and size is the last index shown, capped at 5, so the loop
            // adds min(n, 6) tiles. isMore is true only when n > 6. For n = 8: count is 7, size is
            // 5, tiles 0 to 5 are added, and tile 5 gets the badge with imgs.size(), shown as
            // "+8". For n = 3: size is 2, three tiles are added and there is no badge.
            int count = imgs.size() - 1;
            int size = Math.min(5, count);

            // 最多展示6张
            boolean isMore = count > 5;
            for (int i = 0; i <= size; i++) {
                final CalendarLogImg logImg = new CalendarLogImg(getContext());
                // The index is kept as the tag and parsed back at tap time as a position in the
                // full imgs list.
                logImg.setTag(i);
                logImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // previewimgClick is read at tap time, so setImgListener can be called
                        // before or after setData. If it is never set, image taps do nothing.
                        if (null != previewimgClick) {
                            previewimgClick.clickImg(Integer.valueOf(v.getTag().toString()), imgs);
                        }
                    }
                });
                boolean ifMoreOnImg = false;
                if (i == size && isMore) {
                    ifMoreOnImg = isMore;
                    logImg.setData(imgs.get(i).url, ifMoreOnImg, imgs.size());
                } else {
                    logImg.setData(imgs.get(i).url, ifMoreOnImg, 0);
                }
                // The first tile is added without imgParams, so it gets default params and no left
                // margin. Later tiles get the 5dp gap.
                if (i == 0) {
                    imgflex.addView(logImg);
                } else {
                    imgflex.addView(logImg, imgParams);
                }
            }
        }

        fileflex.removeAllViews();
        fileflex.setVisibility(GONE);
        // 判断是否有文件
        ArrayList<DayLogfileBean> files = data.files;
        if (files != null && files.size() > 0) {
            fileflex.setVisibility(VISIBLE);
            for (int i = 0; i < files.size(); i++) {
                final DayLogfileBean dayLogfileBean = files.get(i);
                CalendarFlexBoxItem item = new CalendarFlexBoxItem(getContext());
                // Concatenating with "" turns a null name into the text "null" instead of passing
                // null.
                item.setData(dayLogfileBean.name + "", R.mipmap.file_img);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = dayLogfileBean.url;
                        // A blank URL shows an invalid-link toast. A URL ending in png, jpg or
                        // jpeg opens the image viewer with a one-item list at index 0. Any other
                        // URL shows an unsupported-file toast.
                        if (CommonUtils.isBlank(url)) {
                            ToastUtils.showToast(getContext(), "链接无效");
                        } else {
                            if (!url.endsWith("png") && !url.endsWith("jpg") && !url.endsWith("jpeg")) {
                                ToastUtils.showToast(getContext(), "暂时不支持此类手机端文件查看！");
                            } else {
                                ArrayList<String> urlList = new ArrayList<>();
                                urlList.add(url);
                                ImageShowActivity.showPic(getContext(),
                                        urlList, 0);
                            }
                        }
                    }
                });
                fileflex.addView(item, imgParams);
            }
        }
        // 不展示图表
        chart.setVisibility(GONE);
    }

    //我的 关注页面中的item
    public void setDataForFollow(final MyFollowItemBean data,final LogImgClickImpl logImgClick) {
        // logImgClick is captured per call and may be null, in which case image taps do nothing.
        LibImageUtils.getInstance().
                initCircleImage(getContext(), data.authorUserIconUrl,
                        R.mipmap.default_avatar, R.mipmap.default_avatar, avator);

        // The red dot shows for unread items and is hidden once isRead is true.
        dot.setVisibility(data.isRead ? GONE : VISIBLE);
        name.setText(data.authorUserName);
        desc.setText(data.authorUserPositionStatus);

        time.setText(TimeFormatUtils.getDyTime(data.updateDateTime));

        comments.setVisibility(GONE);
        showall.setVisibility(VISIBLE);
        showall.setMaxShowLines(3);

        // A non-blank formName is put before the content between # marks. For example, formName
        // "A" with content "B" gives "#工作表:A# B".
        if(CommonUtils.isBlank(data.formName)){
            showall.setMyText(data.content);
        }else{
            showall.setMyText("#工作表:" + data.formName+"# "+ data.content);
        }


        imgflex.removeAllViews();
        imgflex.setVisibility(GONE);

        //图片
        final ArrayList<DayLogfileBean> imgs = data.imgs;
        if (imgs != null && imgs.size() > 0) {
            imgflex.setVisibility(VISIBLE);
            // Uses the same six-tile cap and last-tile badge rule as setData.
            int count = imgs.size() - 1;
            int size = Math.min(5, count);
            // 最多展示6张
            boolean isMore = count > 5;
            for (int i = 0; i <= size; i++) {
                final CalendarLogImg logImg = new CalendarLogImg(getContext());
                logImg.setTag(i);
                logImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != logImgClick) {
                            logImgClick.clickImg(Integer.valueOf(v.getTag().toString()), imgs);
                        }
                    }
                });
                boolean ifMoreOnImg = false;
                if (i == size && isMore) {
                    ifMoreOnImg = isMore;
                    logImg.setData(imgs.get(i).url, ifMoreOnImg, imgs.size());
                } else {
                    logImg.setData(imgs.get(i).url, ifMoreOnImg, 0);
                }
                if (i == 0) {
                    imgflex.addView(logImg);
                } else {
                    imgflex.addView(logImg, imgParams);
                }
            }
        }

        fileflex.removeAllViews();
        fileflex.setVisibility(GONE);

        // 判断是否有文件
        ArrayList<DayLogfileBean> files = data.files;
        if (files != null && files.size() > 0) {
            fileflex.setVisibility(VISIBLE);
            for (int i = 0; i < files.size(); i++) {
                // Unlike in setData, file tiles here get no click listener.
                CalendarFlexBoxItem item = new CalendarFlexBoxItem(getContext());
                item.setData(files.get(i).name + "", R.mipmap.file_img);
                fileflex.addView(item, imgParams);
            }
        }
        // 不展示图表
        chart.setVisibility(GONE);
    }

    /**
     * Read only by setData; setDataForFollow takes its listener as a parameter instead.
     */
    LogImgClickImpl previewimgClick;
    public void setImgListener(LogImgClickImpl click) {
        this.previewimgClick=click;
    }
}
