package app.client.core.main.welfare.view;

import com.dalsalor.zero.base.BaseModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.welfare.JoinRebateInfoResult;

/**
 * Screen of one rebate application with its award choice (activity/applyDetail,
 * activity/choiceAward).
 */
public interface AwardView {

    /**
     * The application detail, or a fail model carrying the message to show.
     */
    void getDetail(BaseDataModel<JoinRebateInfoResult> model);

    void showErrorMessage(String msg);

    /**
     * The award of an order may be chosen again.
     */
    void checkAgain(BaseModel model);

    /**
     * The chosen award was accepted.
     */
    void selectPrize(BaseModel model);
}
