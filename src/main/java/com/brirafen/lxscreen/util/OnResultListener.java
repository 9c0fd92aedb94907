package com.brirafen.lxscreen.util;

/**
 * Result of a thumbnail task, called on MyScreenThumbnailUtils.handler's thread.
 * Java so that fail can be called with a null message (an exception's getMessage()).
 */
public abstract class OnResultListener {

    /** code "0"; msg is the base64 PNG of the frame. */
    public abstract void success(String code, String msg);

    /** code "-1"; msg says what went wrong. */
    public abstract void fail(String code, String msg);
}
