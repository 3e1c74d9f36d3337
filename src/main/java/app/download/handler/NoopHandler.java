/*
 * process returns true without touching the entity, while dispatch still runs the base clean-up
 * and notifier steps.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 空实现, 说明此状态下对应的行为是什么都不执行
 *
 */
public class NoopHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public NoopHandler(Context context) {
        super(context);
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        return true;
    }
}
