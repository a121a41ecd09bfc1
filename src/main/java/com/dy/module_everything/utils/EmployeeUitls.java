/*
 * Lazily created singleton holding one ISureBtn listener. One screen can register a handler, and
 * another can fetch it to deliver the chosen employees or organizations.
 */
package com.dy.module_everything.utils;

import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.List;

public class EmployeeUitls {
    private static EmployeeUitls emsUitls;
    private EmployeeUitls.ISureBtn mSureBtn;

    private EmployeeUitls() {
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public synchronized static EmployeeUitls getInstance() {
        if (emsUitls == null) {
            emsUitls = new EmployeeUitls();
        }
        return emsUitls;
    }

    public ISureBtn getSureBtn() {
        return mSureBtn;
    }

    public void setSureBtn(ISureBtn sureBtn) {
        // Replaces any earlier listener, and passing null clears it.
        mSureBtn = sureBtn;
    }

    public interface ISureBtn {
        void selEmployee(List<EmployeeBean.DataBean> employees);

        void selOrganizationBean(List<EmployeeTreeBean.CompanyBeans> organizations);
    }
}
