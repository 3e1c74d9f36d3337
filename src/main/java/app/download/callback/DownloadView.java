package app.download.callback;

/**
 * @description: 下载对象
 */
public interface DownloadView {

    /**
     * 设置当前状态
     *
     * @param state 状态
     */
    void setState(int state);

    /**
     * 设置当前进度
     *
     * @param progress 进度
     */
    void setProgress(float progress);

    /**
     * 设置当前文字
     *
     * @param text 当前文字
     */
    void setCurrentText(CharSequence text);


}
