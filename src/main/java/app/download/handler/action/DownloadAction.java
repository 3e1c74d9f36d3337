/*
 * Value object for one download event. It holds the URL, an action type from the constants below,
 * a mode, and an optional size and file name.
 */
package app.download.handler.action;

/**
 * 事件的构建模型, 描述一个事件
 *
 */
public class DownloadAction {
    //下载动作的类型
    public static int ACTION_NONE = 0;

    public static int ACTION_START = 1;

    public static int ACTION_PAUSE = 2;

    public static int ACTION_STOP = 3;

    public static int ACTION_DELETE = 5;

    public static int ACTION_RESERVE = 6;

    public static int ACTION_FINISH = 8;

    public static int ACTION_SUBSCRIBE = 9;

    public String url;
    //动作的类型
    public int type;

    /**
     * DirectDownloadHandler sets this to 1; the other handlers here leave it at the default 0.
     */
    public int mode;

    //声明文件属性
    public long size;

    public String fileName;


    public DownloadAction() {

    }
    public String getFileName() {
        return fileName;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }
    /**
     * Sets only the url and type; mode, size and fileName keep their defaults until their setters
     * are called.
     */
    public DownloadAction(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
