package com.dalsalor.common.view.download;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.dalsalor.huli.R;

/**
 * Style of the wide download button at the bottom of the game detail page: larger text, and a
 * grey button for states that cannot be acted on (booked, not on shelf, test closed).
 */
public class DownloadButtonStyleGameInfo implements DownloadProgressButton.OnCustomStyle {

    public Context context;

    public DownloadButtonStyleGameInfo(Context context) {
        this.context = context;
    }

    @Override
    public void onStyle(DownloadProgressButton button, int state) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int app = ContextCompat.getColor(context, R.color.appColor);
        int grey = ContextCompat.getColor(context, R.color.color_dadada);
        if (state == 10 || state == 16 || state == 101) {
            button.setButtonColors(grey, grey, grey);
        } else {
            button.setButtonColors(app, grey, app);
        }
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
}
