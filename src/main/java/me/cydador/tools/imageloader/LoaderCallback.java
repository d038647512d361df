/*
 * Result listener for a load, with argument-free success and failure notifications.
 */
package me.cydador.tools.imageloader;

public interface LoaderCallback {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 加载失败
     */
    void onFail();

}
