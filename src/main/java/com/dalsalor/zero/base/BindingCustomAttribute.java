/*
 * Data binding adapters. loadHtml shows an HTML fragment in a WebView with a stylesheet link added
 * and images held to the view's width. Two tag attributes rebuild an OrderLayout from the views of
 * GameTagListBean items. videoUrl and videoImg set a DkPlayerView's source and thumbnail, each
 * only when non-empty.
 */
package com.dalsalor.zero.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.zero.bean.details.GameTagListBean;
import com.dalsalor.zero.custom.dkplayer.DkPlayerView;

import java.util.List;

/**
 * 自定义的dataBinding的自定义属性
 */
public class BindingCustomAttribute {

    @BindingAdapter("loadHtml")
    public static void loadHtml(WebView view, String content) {
        if (view == null || TextUtils.isEmpty(content)) return;
        // The current time as the query value makes the stylesheet URL differ on each load, so a
        // cached copy is not reused.
        content = "<link href=\"https://static.example/hybrid/android.css?t=" +
                System.currentTimeMillis() +
                "\" rel=\"stylesheet\">" + content;
        // Every "<img" gets an inline style added. For example, "<img src=a>" becomes "<img
        // style=\"max-width:100%;height:auto\" src=a>", so wide images scale down to the view.
        content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // A null base URL means relative links in the content have no base to resolve against.
        view.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @BindingAdapter("tagview_color")
    public static void setTagViewColor(OrderLayout orderlayout, List<GameTagListBean> tags) {
        if (orderlayout == null || tags == null) return;
        // The old views are cleared first, so binding again replaces the tags instead of adding to
        // them.
        orderlayout.removeAllViews();
        for (GameTagListBean gameTagListBean : tags) {
            View view = gameTagListBean.getView(orderlayout.getContext());
            orderlayout.addView(view);
        }
    }

    @BindingAdapter("tagview_color_game_tag")
    public static void setTagViewColorByGameTag(OrderLayout orderlayout, List<GameTagListBean> tags) {
        if (orderlayout == null || tags == null) return;
        // Same steps as setTagViewColor; each item builds its own view from the layout's context.
        orderlayout.removeAllViews();
        for (GameTagListBean gameTagListBean : tags) {
            View view = gameTagListBean.getView(orderlayout.getContext());
            orderlayout.addView(view);
        }
    }

    /**
     * requireAll = false lets the adapter run when only one attribute is bound; the missing one
     * arrives as null and is skipped by the empty checks.
     */
    @BindingAdapter(
            value = {"videoUrl", "videoImg"},
            requireAll = false
    )
    public static void setVideo(DkPlayerView videoView, String videoUrl, String videoImg) {
        if (videoView == null) return;
        if (!TextUtils.isEmpty(videoImg)) {
            videoView.setThumbView(videoImg);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideo(videoUrl, false);
        }
    }
}
