package com.altetro.bee.api;

/**
 * Retrofit 接口(RetrofitManager 创建)。应用中只创建了实例，还没有调用任何接口方法。
 */
public interface API {
}
