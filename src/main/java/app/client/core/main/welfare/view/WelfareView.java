package app.client.core.main.welfare.view;

import com.dalsalor.zero.bean.base.BaseDataListModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.zero.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.zero.bean.welfare.CheckPriceResult;
import com.dalsalor.zero.bean.welfare.GetAccountResult;
import com.dalsalor.zero.bean.welfare.RebateInfoResult;

/**
 * Screen of a rebate application form: game accounts, checks, screenshots and the submit.
 */
public interface WelfareView {

    void showErrMsg(String msg);

    /**
     * The application was accepted; data is the new application id.
     */
    void commit(BaseDataModel<Integer> model);

    /**
     * The uploaded screenshots; dataList holds their urls.
     */
    void uploadImg(BaseDataListModel<String> model);

    void checkApplyInfo(BaseDataModel<CheckApplyInfoResult> model);

    void checkOpenServerTime(CheckOpenServerTimeResult result);

    void checkPrice(BaseDataModel<CheckPriceResult> model);

    /**
     * The user's accounts in the game.
     */
    void showAccount(BaseDataListModel<GetAccountResult> model);

    /**
     * The rebate activity, or a fail model.
     */
    void getInfo(BaseDataModel<RebateInfoResult> model);
}
