/*
 * Answers method calls from Dart on the main channel by matching call.method against fixed names.
 * The first group of branches are separate if statements, and the later ones form one else-if
 * chain starting at shareQuote. Lookup branches reply through result.success with maps built from
 * static session fields in Datas, from DBUtils dictionary queries or from location data. The close
 * and logout branches send no reply; they post a FlutterEvent or LoginOutBean on the default
 * EventBus for subscribers such as FlutterMainActivity. The remaining branches pass phone numbers
 * or share content to other installed apps through explicit intents.
 */
package com.dy.com.dyapp.flutter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.CoordinateTransform;
import com.dy.com.dyapp.util.DeviceUtils;
import com.dy.lib_base.ShareUtils;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.lib_global.Datas;
import com.dy.lib_net.LoginOutBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dy.com.lib_map.untils.LocationUtiLs;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlutterMainMethedHandle implements MethodChannel.MethodCallHandler {
    /**
     * Used for the device id, location, service and activity starts; shareQuote also needs it to
     * be an Activity.
     */
    private Context context;
    public FlutterMainMethedHandle(Context context){
        this.context=context;
    }
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("getUserLoginInfo".equals(call.method)) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("token", Datas.TOKEN);
            // The device id is fetched once and kept in the static Datas field for later calls.
            if (AppUtils.isEmpty(Datas.DeviceId)) {
                Datas.DeviceId = AppUtils.getDeviceId(context);
            }
            dataMap.put("signal",  Datas.DeviceId);//标识
            dataMap.put("userCode",  Datas.USER_CODE);//userCode
            dataMap.put("name",  Datas.NAME);//name
            dataMap.put("orgCode", Datas.ORGCODE);//orgCode
            dataMap.put("orgName",  Datas.ORGNAME);//orgName
            dataMap.put("orgEhrCode",  Datas.orgEhrCode);//orgEhrCode
            dataMap.put("companyName",  Datas.CompanyName);//companyName
            dataMap.put("companyCode",  Datas.CompanyCode);//companyCode
            dataMap.put("superiorEhrCode",  Datas.superiorEhrCode);//superiorEhrCode
            dataMap.put("userType",  Datas.USERTYPE);//userType
            dataMap.put("source", "android");//android
            dataMap.put("productFlavors", "huawei");
            // tenantCode and postCode come from the app's own Datas class, not the lib_global one
            // used by the other keys.
            dataMap.put("tenantCode",  com.dy.com.dyapp.data.Datas.tenantCode);
            dataMap.put("postCode", com.dy.com.dyapp.data.Datas.postCode);
            dataMap.put("location",  Datas.location);//location

            dataMap.put("androidVersion", "1.9.3");//androidVersion
            dataMap.put("phone",  Datas.USER_PHONE);//phone
            dataMap.put("OA",  Datas.OA);//OA
            result.success(dataMap);
        }
        //根据code 返回一个 已处理的 dataList
        if("getDicByCode".equals(call.method)&&call.hasArgument("code")){
            // This branch runs only when a code argument exists, and Dart must send a list of
            // strings under that key.
            List<String> codeList=call.argument("code");
            Map<String,String> jsonDataMap = new HashMap<>();   //转为json
            if(codeList!=null&&codeList.size()>0){
                for(int i = 0;i<codeList.size();i++){

                    DictionarieDao dictionarie= DBUtils.getInstance().getDictionValueByCode(codeList.get(i));
                    // Example: codes ["a","b"] reply {"a": JSON of entry a, "b": JSON of entry b}.
                    // A null or empty list replies with an empty map, and a repeated code just
                    // rewrites its own key.
                    jsonDataMap.put(codeList.get(i),   GsonUtils.getGson().toJson(dictionarie)   );//json
                }
            }
            result.success(jsonDataMap);
        }
        //根据 mainCode 返回一个 已处理的 list  map
        if("getDicsByMainCode".equals(call.method)&&call.hasArgument("code")){
            List<String> codeList=call.argument("code");
            Map<String,String> jsonDataMap = new HashMap<>();   //转为json
            if(codeList!=null&&codeList.size()>0){
                for(int i =0;i<codeList.size();i++){
                    Log.e("线索数据==",codeList.get(i));
                    // Same shape as getDicByCode, but each value is the JSON array of every entry
                    // listed under that main code.
                    List<DictionarieDao> dictionarie_All= DBUtils.getInstance().getDictionByCode(codeList.get(i));
                    jsonDataMap.put(codeList.get(i), GsonUtils.getGson().toJson(dictionarie_All)   );//json
                }
            }
            result.success(jsonDataMap);
        }
        //根据 mainCode 返回一个 全量的 list  map code 和 name
        if("getAllDicsByMainCode".equals(call.method)&&call.hasArgument("code")){
            List<String> codeList=call.argument("code");
            Map<String,String> jsonDataMap = new HashMap<>();   //转为json
            if(codeList!=null&&codeList.size()>0){
                for(int i =0;i<codeList.size();i++){
                    // Differs from getDicsByMainCode only in the DBUtils query used for each code.
                    List<DictionarieDao> dictionarie_All= DBUtils.getInstance().getAllDictionByCode(codeList.get(i));
                    jsonDataMap.put(codeList.get(i), GsonUtils.getGson().toJson(dictionarie_All)   );//json
                }
            }
            result.success(jsonDataMap);
        }
        //根据code 返回是否有pre
        if("getHasPre".equals(call.method)&&call.hasArgument("code")){
            List<String> codeList=call.argument("code");
            Map<String,Boolean> jsonDataMap = new HashMap<>();   //转为json
            if(codeList!=null&&codeList.size()>0){
                for(int i =0;i<codeList.size();i++){
                    // Values stay Booleans, so Dart receives a map from code to bool.
                    boolean hasPre= DBUtils.getInstance().isHasPre(codeList.get(i));
                    jsonDataMap.put(codeList.get(i), hasPre );//json
                }
            }
            result.success(jsonDataMap);
        }
        //主动关闭Flutter界面
        if ("backToViewController".equals(call.method)) {
            boolean isSuc=false;
            String msg="";
            if (call.hasArgument("isSuc")) {
                // The value is unboxed into a boolean, so when the key is present Dart must send a
                // non-null bool.
                isSuc = call.argument("isSuc");
            }
            if (call.hasArgument("msg")) {
                msg = call.argument("msg");
            }
            // No reply is sent. FlutterMainActivity receives this event, optionally refreshes and
            // toasts, and then finishes.
            EventBus.getDefault().post(new  FlutterEvent(msg, isSuc));
        }
        //获取定位信息
        if("getLocationInfo".equals(call.method)){
            LocationUtiLs.location(context);
            //判断 locationInfo 是否为空
            String bdLocation= !AppUtils.isEmpty(Datas.lngAndlat)? Datas.lngAndlat:LocationUtiLs.getLngAndLat(context);
            // Only a freshly read value goes through the coordinate transform; a cached
            // Datas.lngAndlat is used as it stands.
            if (AppUtils.isEmpty(Datas.lngAndlat)){
                //高德定位转换
                String[] bdLatLongs = bdLocation.split(",");
                try {
                    // The second comma part is passed first and the returned pair is joined back
                    // as [1],[0]; for example, "116.4,39.9" passes 39.9 and then 116.4. Too few
                    // parts or non-numeric text throws, is caught, and leaves bdLocation as read.
                    double[] doubles = CoordinateTransform.wgs84ToGcj02(Double.parseDouble(bdLatLongs[1]), Double.parseDouble(bdLatLongs[0]));
                    bdLocation = doubles[1] + "," + doubles[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
                List<String> latLongs = AppUtils.splitCommaList(bdLocation);
            Map<String,String> jsonDataMap = new HashMap<>();   //转为json
            // The first element is reported as longitude and the second as latitude, and any other
            // count replies with an empty map.
            if(latLongs != null && latLongs.size() == 2){
                jsonDataMap.put("longitude", latLongs.get(0));
                jsonDataMap.put("latitude",  latLongs.get(1));
            }

            result.success(jsonDataMap);
        }
        //退出登录
        if("logoutMain".equals(call.method)){
            String msg="";
            int type=0;
            if (call.hasArgument("msg")) {
                msg = call.argument("msg");
            }
            if (call.hasArgument("type")) {
                // Unboxed into an int, so a present type must be a non-null integer.
                type = call.argument("type");   //0账号过期退出，1系统退出
            }
            // No reply is sent; logout handling is left to LoginOutBean subscribers.
            EventBus.getDefault().post(new LoginOutBean(type,msg));
        }

        //分享报价
        if ("shareQuote".equals(call.method)) {
            String businessCode=call.argument("businessCode");
            String  programCode=call.argument("programCode");
            // A missing argument appears as the text null in the URL; the share uses a fixed title
            // and puts the business code in its text.
            String url = "https://h5.saas.vendor.example/quoteShare/" + businessCode + "/" + programCode ;
            // The cast needs the constructor's context to be an Activity, which
            // FlutterMainActivity provides.
            ShareUtils.getInstance().shareUrl((Activity) context, url, "预报价详情", "项目：" + businessCode, SHARE_MEDIA.WEIXIN);
        }else if("callPhone_YunKe".equals(call.method)){

            // The random 11-character suffix tags this call so a failure reply can name it.
            String callId = "callId" + CommonUtils.randomString(11);
            try {
                String phone = call.argument("phone");
                Intent intent = new Intent();
                intent.setClassName("com.yunke.enterprisep", "com.yunke.enterprisep.push.PushMessageService");
                intent.putExtra("pushType", "plancustomCellPhone"); //启动拨号盘的 类型
                intent.putExtra("phone", phone); //启动拨号盘的 手机号
                intent.putExtra("timestamp", System.currentTimeMillis() + "");
                intent.putExtra("callId", callId);
                // From API 26 a service started from the background must be started as a
                // foreground service, hence the version split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                // Dart gets a success reply in both outcomes, and a failure can be told apart only
                // by its message text with the callId and exception message.
                result.success("调用云客手机拨号盘成功！");
            } catch (Exception e) {
                result.success(" callId : " + callId + ",调用云客手机拨号盘失败！" + e.getMessage());
            }
        }else if("addFriends".equals(call.method)) {
            List<String> phones = call.argument("phoneArrayList");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.yunke.helper", "com.yunke.helper.ui.ActionBridgeActivity"));
            intent.putExtra("taskId", 123);
            intent.putExtra("coverPhone", 1);
            intent.putExtra("encryption", false);
            // The cast holds because the standard channel codec decodes Dart lists as ArrayList.
            intent.putStringArrayListExtra("stringList", (ArrayList<String>) phones);
            // No reply is sent for this branch; the other app receives the phone list together
            // with fixed task and flag extras.
            context.startActivity(intent);
            Log.e("Flutter","微信添加好友");
        } else if ("isExist_YunkeHelper".equals(call.method)) {//判断云客助手是否安装
            String pkgName =call.argument("pkgName");
            // Replies with the installed state of the package named by pkgName.
            Boolean isExist = DeviceUtils.isAppInstalled(context, pkgName);
            result.success(isExist);
        } else if ("share_Yunke".equals(call.method)) {
            // All share content here is fixed in code; no call arguments are read and no reply is
            // sent.
            ArrayList imageList = new ArrayList<>();
            imageList.add("https://pics4.baidu.com/feed/ca1349540923dd54de54189fa568afd49d824889.jpeg?token=a79998df5be5c7302d058830051b662d");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.yunke.helper", "com.yunke.helper.ui.scheme.ShareBridgeActivity"));
            intent.putExtra("auto", false);
            intent.putExtra("type", 1);
            intent.putExtra("targetScene", 0);
            intent.putExtra("text", "⼂本内容 (分享⼂本时使⽤)");
            intent.putExtra("linkTitle", "分享的标题");
            intent.putExtra("images", imageList);
            intent.putExtra("video", "https://pics3.baidu.com/feed/0823dd54564e9258792d6b66950aca52cdbf4eab.jpeg?token=351f39fc7425769ec82d8d28ec888ad5");
            intent.putExtra("description", "描述");
            intent.putExtra("linkThumb", "https://mbd.baidu.com/newspage/data/landingsuper?context=%7B%22nid%22%3A%22news_9651320250385852423%22%7D&n_type=-1&p_from=-1");
            intent.putExtra("linkDesc", "链接描述");
            intent.putExtra("linkUrl", "https://www.baidu.com/");
            context.startActivity(intent);
        }


    }
}
