/*
 * Checks login and change-password form input before it is used, reading each EditText's current
 * text and requiring it to be non-empty by StringUtil.isEmpty. Fields are checked in order, the
 * first empty one gets a toast naming it, and the method returns false without checking the rest.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.widget.EditText;

public class DataValidationHelper {
    /**
     * 校验登录信息
     *
     * @param context             ：上下文对象
     * @param accountEdit：账号
     * @param passwordEdit：密码
     * @return ;无误返回true，反之返回false
     */
    public static boolean isLoginOk(Context context, EditText accountEdit, EditText passwordEdit) {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The account is checked before the password, so when both are empty only the username
        // toast is shown.
        if (StringUtil.isEmpty(account)) {
            ToastUtils.showToasts("请输入正确的用户名");
            return false;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtils.showToasts("请输入正确的密码");
            return false;
        }
        return true;
    }
    /**
     * 校验修改密码信息
     *
     * @param context             ：上下文对象
     * @param oldPwdEdit：旧密码
     * @param newPwdEdit：新密码
     * @return ;无误返回true，反之返回false
     */

    public static boolean isUpdatePwd(Context context, EditText oldPwdEdit, EditText newPwdEdit) {
        String oldPwd = oldPwdEdit.getText().toString();
        String newPwd = newPwdEdit.getText().toString();
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtils.showToasts("请输入原密码");
            return false;
        }
        // The old password wins here too: with both fields empty, only the old-password prompt
        // appears.
        if (StringUtil.isEmpty(newPwd)) {
            ToastUtils.showToasts("请输入修改的密码");
            return false;
        }
        return true;
    }
}
