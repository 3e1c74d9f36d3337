package app.client.core.main.welfare.view;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.zero.base.BaseModel;

/**
 * Screen that asks whether a rebate application may be made again (activity/applyAgain).
 */
public interface ApplyAgainView {

    void showErrMsg(String msg);

    /**
     * The check passed for an application whose reapply button is textView; intent opens the
     * application form.
     */
    void checkAgain(BaseModel model, Intent intent, TextView textView);

    /**
     * The check passed; intent opens the application form.
     */
    void checkAgain(BaseModel model, Intent intent);
}
