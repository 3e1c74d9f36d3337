/*
 * Receives results from the WeChat SDK. onCreate hands the launching intent to ShareManager's API
 * object, which dispatches to onReq or onResp. Both handlers finish the activity, so it never
 * stays on screen.
 */
package com.dalsalor.zero.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import e.b.e.k.share.ShareManager

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips dispatch entirely when wxApi is null.
        ShareManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only responses to a send-message command are inspected. An errCode of 0 is the SDK's
        // success code.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if(resp.errCode==0){
                ShareManager.notifyShareSuccess()
            }else if(resp.errCode==-2){
                //取消
                ShareManager.notifyShareSuccess()
            }
        }
        // The activity finishes for every response type and code.
        finish()
    }

}
