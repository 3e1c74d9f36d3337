package app.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 拦截器在处理下载动作前执行，返回 false 时不再向下执行
 * 且 ‘一个下载动作’ 对应 ‘多个拦截器’
 *
 */
public interface DownloadInterceptor {
    boolean intercept(DownloadEntity downloadEntity);
}
