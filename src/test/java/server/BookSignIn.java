package server;

import android.content.Context;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.google.gson.JsonObject;

/**
 * Test support: a session for a seed person, and the app's state set from it the way
 * LoginActivity sets it after a login (saved login, both Datas).
 */
public final class BookSignIn {

    private BookSignIn() {
    }

    public static LoginBean as(Context context, String phone) {
        String[] session = Sessions.open(phone);
        JsonObject data = AccountEndpoints.userInfo(session[1]);
        data.addProperty("token", session[0]);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.addProperty("msg", "操作成功");
        answer.add("data", data);
        String response = answer.toString();
        LoginBean dataBean = GsonUtils.fromJson2(response, LoginBean.class);
        PreferenceUtils.putValue(context, "LoginUser", phone);
        PreferenceUtils.putValue(context, Datas.LOGGN_KEY, response);
        Datas.TOKEN = dataBean.getData().getToken();
        Datas.USER_CODE = dataBean.getData().getCode();
        Datas.USER_PHONE = dataBean.getData().getMobile();
        Datas.USERTYPE = dataBean.getData().getUserType();
        Datas.NAME = dataBean.getData().getName();
        Datas.URLICON = dataBean.getData().getIconUrl();
        Datas.tenantCode = dataBean.getData().getTenantCode();
        Datas.OA = dataBean.getData().getOa();
        Datas.dataBean = dataBean;
        com.dy.lib_global.Datas.TOKEN = dataBean.getData().getToken();
        com.dy.lib_global.Datas.USER_CODE = dataBean.getData().getCode();
        com.dy.lib_global.Datas.USERTYPE = dataBean.getData().getUserType();
        com.dy.lib_global.Datas.ORGCODE = dataBean.getData().getOrgCode();
        com.dy.lib_global.Datas.orgEhrCode = dataBean.getData().getOrgEhrCode();
        com.dy.lib_global.Datas.superiorEhrCode = dataBean.getData().getSuperiorEhrCode();
        com.dy.lib_global.Datas.ORGNAME = dataBean.getData().getOrgName();
        com.dy.lib_global.Datas.CompanyCode = dataBean.getData().getSuperiorCompanyCode();
        com.dy.lib_global.Datas.CompanyName = dataBean.getData().getSuperiorCompanyName();
        com.dy.lib_global.Datas.USER_PHONE = dataBean.getData().getMobile();
        com.dy.lib_global.Datas.NAME = dataBean.getData().getFullName();
        com.dy.lib_global.Datas.URLICON = dataBean.getData().getIconUrl();
        com.dy.lib_global.Datas.OA = dataBean.getData().getOa();
        return dataBean;
    }
}
