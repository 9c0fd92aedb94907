package com.altetro.bee.utils;

/**
 * 全局常量
 */
public class Constant {
    /**
     * 进入登录页的来源：1 我的，2 交易(游客)，登录页关闭时据此决定是否重新打开主页
     */
    public static int TRANSATION = 0;
}
