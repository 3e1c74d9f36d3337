/*
 * Lists the game accounts carried in a LoginData argument and lets the user bind one or skip
 * binding. Both choices go through BindGameViewModel.bindAccount. A successful bind saves the
 * login data and asks for member info, and that result arrives on userBean. The userBean observer
 * then completes login and either finishes the activity or, for type 1, swaps in the finish
 * fragment.
 */
package com.dalsalor.zero.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.databinding.SelectGameAccountBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.login.adapter.UserAccountAdapter
import app.util.LoginHelper
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.login.LoginData.UserAccountData
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.main.login.viewmodel.BindGameViewModel

class SelectGameAccountFragment : BTBaseFragment() {

    companion object {
        /**
         * Stores the whole LoginData under "userAccountList", and initAdapter reads it back by
         * that key. Use this factory, because loginData is only set from arguments.
         */
        fun newInstance(loginData: LoginData): SelectGameAccountFragment {
            val f = SelectGameAccountFragment()
            val bundle = Bundle().apply {
                putSerializable("userAccountList", loginData)
            }

            f.arguments = bundle
            return f
        }
    }

    lateinit var binding: SelectGameAccountBinding

    lateinit var adapter: UserAccountAdapter
    lateinit var data: ArrayList<UserAccountData>
    lateinit var viewModel: BindGameViewModel
    lateinit var loginData: LoginData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(this).get(BindGameViewModel::class.java)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onCreateView.
        viewModel.bindLiveData.observe(viewLifecycleOwner, bindResultObserver())
        viewModel.userBean.observe(viewLifecycleOwner, loginResultObserver())

        binding = SelectGameAccountBinding.inflate(inflater, container, false)

        binding.btnNoBind.setOnClick {
            // The skip path passes -1 and mode 2. A picked account passes its position and mode 1
            // instead.
            viewModel.bindAccount(loginData, -1, 2)
        }

        initAdapter()
        return binding.root
    }

    fun initAdapter() {
        // A fresh list is made each time the view is created, so recreating the view does not
        // duplicate entries.
        data = arrayListOf()

        arguments?.let {
            loginData = it.getSerializable("userAccountList") as LoginData
            data.addAll(loginData.userListData)
        }

        // For example, tapping the third row calls bindAccount(loginData, 2, 1).
        adapter = UserAccountAdapter(data) {
            viewModel.bindAccount(loginData, it, 1)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun bindResultObserver(): Observer<BaseDataModel<LoginData>> =
        Observer { result ->
            if (result.code == 0) {
                LoginHelper.saveLoginData(requireActivity(), result.data)
                // The member info result comes back through userBean to loginResultObserver.
                viewModel.loadMemberInfo(result.data.type)

                // Type 1 gets the finish page from loginResultObserver, once member info has loaded.
                if (result.data.type == 1){
                    // Only the tie count is recorded here. The not-tie count is recorded in
                    // loginResultObserver once login succeeds.
                    GGSMD.linkAccountTieClickCount()
                }

            } else {
                showErrorMsg(result.message)
            }
        }

    fun loginResultObserver(): Observer<BaseDataModel<UserData>> =
        Observer { result ->
            if (result.code == 0) {
                showToast(getStringRes(R.string.login_successful))
                LoginHelper.onLoginSuccess(requireActivity(), result.data)

                // This checks the type on UserData. Any value other than 1 closes the activity
                // directly.
                if (result.data.type != 1) {
                    GGSMD.linkAccountNotTieClickCount()
                    requireActivity().finish()
                } else {
                    // 当选了游戏账号绑定了账号密码后，跳到新的一页提示[绑定账号成功]
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                        .replace(R.id.main_fragment, BindGameAccountFinishFragment.createFragment())
                        .commit()
                }
            } else {
                // The failure message is shown, and the user stays on this list and can choose
                // again.
                showErrorMsg(result.message)
            }
        }
}
