/*
 * Builds the member list for a team chat screen, optionally as an @-mention picker, and filters it
 * by keyword. getMembers loads members off the main thread, groups them under index headers and
 * stores the result in items on the main thread. searchMember filters that stored list, so it has
 * data only after a load has finished. liveItems always receives copies, never items itself.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.helper.IndexKeyComparator
import app.chat.helper.TeamMemberBeanComparator
import app.chat.helper.TeamRepository
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.im.TeamMemberAllItemBean
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.bean.im.TeamMemberHeaderBean
import com.dalsalor.zero.main.im.helper.IMManager
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.TreeMap

class GroupChatMemberViewModel : BaseViewModel() {

    private val items = mutableListOf<Any>()

    val liveItems = MutableLiveData<List<Any>>()

    private fun createHeaderItems(): List<Any> {
        return listOf(TeamMemberHeaderBean("@"), TeamMemberAllItemBean())
    }

    fun getMembers(teamId: String, isAtMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val newItems = mutableListOf<Any>()
            val members = TeamRepository.fetchTeamMembers(teamId)
            val displayMembers = members.map { TeamMemberBean(it) }.filter { it.member.isInTeam && !it.isRobot }.toMutableList()
            val currentAccount = displayMembers.firstOrNull { IMManager.getInstance().isCurrentAccount(it.member.account) }
            // In @ mode users cannot mention themselves, and only a manager also gets the "@"
            // header and the mention-all item at the top.
            if (isAtMode && currentAccount != null) {
                displayMembers.remove(currentAccount)
                if (currentAccount.isManager) {
                    newItems.addAll(0, createHeaderItems())
                }
            }
            newItems.addAll(displayMembers.groupMembers())
            withContext(Dispatchers.Main) {
                // items changes only on the main thread, where searchMember also reads it.
                items.clear()
                items.addAll(newItems)
                liveItems.value = items.toList()
            }
        }
    }

    private fun List<TeamMemberBean>.groupMembers(): List<Any> {
        // The TreeMap keeps groups in IndexKeyComparator order, whatever order members arrive in.
        val indexMembers = TreeMap<String, MutableList<TeamMemberBean>>(IndexKeyComparator())
        val validInitials = BTApp.getContext().resources.getStringArray(R.array.default_initials)
        forEach {
            val indexKey = when {
                it.isManager -> {// 群主和管理员单独分组
                    "*"
                }
                it.name.isEmpty() -> {// 没有设置群名片, 归到    # 组
                    "#"
                }
                else -> {
                    // The key is the upper-cased first character of Pinyin.toPinyin's result for the
                    // name's first char. Keys not in default_initials fall into "#".
                    val key = Pinyin.toPinyin(it.name[0]).substring(0, 1).uppercase(Locale.ROOT)
                    // For example, a name starting with b gives "B", which forms its own group if
                    // default_initials lists B.
                    if (validInitials.contains(key)) key else "#" // 不是正常的字母, 也归到 # 组
                }
            }
            indexMembers.addMember(indexKey, it)
        }
        val items = mutableListOf<Any>()
        // Each group becomes a header holding its key and size, followed by its members sorted in
        // place with TeamMemberBeanComparator. For example, two managers give a "*" header with
        // count 2 and then both members.
        indexMembers.forEach { (key, members) ->
            items += TeamMemberHeaderBean(key, members.size)
            members.sortWith(TeamMemberBeanComparator())
            items.addAll(members)
        }
        return items
    }

    private fun MutableMap<String, MutableList<TeamMemberBean>>.addMember(key: String, item: TeamMemberBean) {
        // getOrPut creates the list the first time a key appears.
        val members = this.getOrPut(key) { mutableListOf() }
        members += item
    }

    fun searchMember(keyword: String?) {
        // A null or empty keyword restores the full stored list.
        if (keyword.isNullOrEmpty()) {
            liveItems.postValue(items.toList())
            return
        }
        // viewModelScope runs this on the main thread, the same thread where items is written.
        viewModelScope.launch {
            val result = items.filter {
                val name = when(it) {
                    is TeamMemberBean -> it.name
                    is TeamMemberAllItemBean -> it.name
                    else -> ""
                }
                // Headers have no name and are dropped. A name matches if it contains the keyword
                // (case-sensitive) or if Pinyin.toPinyin(name, "") starts with it, ignoring case.
                name.isNotEmpty() && (name.contains(keyword) || Pinyin.toPinyin(name, "").startsWith(keyword, ignoreCase = true))
            }
            liveItems.postValue(result)
        }
    }

}
