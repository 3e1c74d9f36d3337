/*
 * Keeps the latest entity and posts its game id on the default EventBus under the "subscribe_game"
 * tag.
 */
package app.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import org.simple.eventbus.EventBus;

/**
 * 预订逻辑
 *
 */
public class SubscribeHandler extends BaseDownloadHandler {
    /**
     * @param context Context
     */
    public SubscribeHandler(Context context) {
        super(context);
    }

    /**
     * Holds the entity from the most recent process call; it is null until the first call.
     */
    public DownloadEntity subscribedEntity;

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        subscribedEntity = downloadEntity;
        EventBus.getDefault().post(subscribedEntity.getGameId(), "subscribe_game");
        return true;
    }
}
