package com.callatra.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.callatra.activity.more.BarcodeScannerActivity
import com.callatra.activity.more.DeliveryGroupSettingActivity
import com.callatra.activity.more.FranchiseeInfoActivity
import com.callatra.activity.more.MenuSettingActivity
import com.callatra.activity.more.NoticeListActivity
import com.callatra.activity.more.OrderRestrictionStoreManageActivity
import com.callatra.activity.more.PaySendReqActivity
import com.callatra.activity.more.SettingSystemActivity
import com.callatra.activity.more.StoreListActivity
import com.callatra.activity.more.WkChartActivity
import com.callatra.activity.more.WkListActivity
import com.callatra.activity.order.OrderHistoryManagerActivity
import com.callatra.activity.pay.MannaPayHistoryActivity
import com.callatra.activity.pay.MannaPayPaymentActivity
import com.callatra.activity.pay.MannaPayTransferSearchActivity
import com.callatra.common.App
import com.callatra.common.EventBus
import com.callatra.common.MSharedPreferences
import com.callatra.common.UserInfo
import com.callatra.databinding.FragmentLeftInfoBinding
import com.callatra.dialog.ChargeDialog
import com.callatra.entity.database.cache.ConfigCacheManager
import com.callatra.auth.AuthFlow
import com.callatra.service.MannaPayService
import com.callatra.util.ActivityUtils
import com.callatra.util.AppFlavor
import com.callatra.util.AppInstaller
import com.callatra.util.Logger2
import com.callatra.util.MoneyFormatter
import com.callatra.util.ObjectUtils
import com.o2osys.baro_manager.R
import i.a.a.g_2
import i.a.a.h_2
import i.a.f.c
import fenriRa.hermes.commonActivity.BaseActivity
import fenriRa.hermes.commonActivity.BaseFragment
import fenriRa.hermes.commonActivity.util.ViewClickLogger
import fenriRa.hermes.commonActivity.viewBinding

class LeftInfoFragment : BaseFragment(R.layout.fragment_left_info) {

    /**
     * The binding is only usable while the fragment's view exists.
     */
    private val binding: FragmentLeftInfoBinding by viewBinding(FragmentLeftInfoBinding::bind)

    /**
     * 로그인 사용자 세션 정보를 담고 있는 클래스
     */
    private val userInfo = UserInfo.getInstance()

    /**
     * 앱 환경설정 정보를 관리하는 클래스
     */
    private val preferences = MSharedPreferences.getInstance()

    /**
     * View Click 리스너
     */
    private val clickListener = View.OnClickListener {
        // Every click is logged before it is dispatched, including clicks on ids that match no
        // branch below.
        ViewClickLogger.log(it)

        when (it.id) {
            R.id.btnUserInfoSetting      -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), FranchiseeInfoActivity::class.java))
            R.id.rlStoreList             -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), StoreListActivity::class.java))
            R.id.rlDvryGroup             -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), DeliveryGroupSettingActivity::class.java))
            R.id.rlStoreOrdRestriction   -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), OrderRestrictionStoreManageActivity::class.java))
            R.id.rlWkList                -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), WkListActivity::class.java))
            R.id.rlWkOrdChart            -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), WkChartActivity::class.java))
            R.id.rlOrdRecordHistory      -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), OrderHistoryManagerActivity::class.java))
            R.id.tvMannaPayTransfer      -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), MannaPayTransferSearchActivity::class.java))
            R.id.tvMannaPayHistory       -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), MannaPayHistoryActivity::class.java))
            R.id.tvMannaPayPayment       -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), MannaPayPaymentActivity::class.java))
            R.id.rlNoticeList            -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), NoticeListActivity::class.java))


            R.id.rlWebKakaoFriend        -> {
                val codeKakaoFriend = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND")
                if (codeKakaoFriend == null) {
                    Toast.makeText(App.get(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }

                // The URL is read from the config cache on each click rather than from the value
                // read in onViewCreated.
                ActivityUtils.startActivitySafely(activity, Intent(Intent.ACTION_VIEW, Uri.parse(codeKakaoFriend.url)))
            }

            R.id.rlWebMannashop          -> {
                val codeKakaoFriendMannaMarket = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND_MANNASHOP")
                if (codeKakaoFriendMannaMarket == null) {
                    Toast.makeText(App.get(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }

                ActivityUtils.startActivitySafely(activity, Intent(Intent.ACTION_VIEW, Uri.parse(codeKakaoFriendMannaMarket.url)))
            }

            // activity!! throws if the fragment is not attached when the deposit button is tapped.
            R.id.tvBankDeposit           -> ChargeDialog.newInstance().show(activity!!.supportFragmentManager, "mannaPayCharge")
            R.id.rlMenuManager           -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), MenuSettingActivity::class.java))
            R.id.rlCashSendRequest       -> ActivityUtils.startActivitySafely(activity, Intent(activity, PaySendReqActivity::class.java))

            R.id.rlBluetooth             -> {
                // 연동 앱이 설치되어 있으면 실행하고, 없으면 설치를 진행한다.
                val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("kr.co.kicc.ecm")
                if (launchIntent != null) {
                    val name = ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain")
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.component = name
                    ActivityUtils.startActivitySafely(activity, intent)
                } else {
                    AppInstaller.installBluetoothApp()
                }
            }

            R.id.rlLogout -> {
                // Logout runs only after the positive button is pressed. The dialog is dismissed
                // first.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.more_menu_logout_question)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // This cast requires the host activity to be a BaseActivity.
                        AuthFlow.logout(activity as BaseActivity)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            R.id.btnAppVersionUpdate -> {
                AlertDialog.Builder(activity)
                    .setMessage("업데이트를 진행하시겠습니까?")
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()

                        val updateBuilder = h_2.a(activity!!)
                        // The update source is the SERVER_APP_URL preference.
                        updateBuilder.u(MSharedPreferences.getInstance().getString("SERVER_APP_URL", ""))
                        updateBuilder.t(object : g_2 {
                            override fun a(msg: String) {}
                            override fun b(response: String) {}
                        })
                        updateBuilder.e()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            R.id.tvAppVersion            -> {
                // The hash is shown in a long toast and also written to the debug log.
                val appHashKey = ActivityUtils.getAppHash(activity)
                Logger2.debug(logTag, "Hash:$appHashKey")
                Toast.makeText(App.get(), appHashKey, Toast.LENGTH_LONG).show()
            }

            R.id.rlOrdGroupBarCodeScanner -> {
                Intent(App.get(), BarcodeScannerActivity::class.java).apply {
                    // The type is passed as the string "1", not an integer extra.
                    putExtra("BARCODE_TYPE", "1")
                    ActivityUtils.startActivitySafely(activity, this)
                }
            }

            R.id.llMannaPayBottomTop -> {
                // Taps on this view are blocked for 5000 ms, so a burst of taps triggers only one
                // refresh.
                ViewClickLogger.disableFor(it, 5000L)
                MannaPayService.refresh(false, true, true)
            }

            R.id.rlSetup                 -> ActivityUtils.startActivitySafely(activity, Intent(App.get(), SettingSystemActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // The label prefix and the name shown depend on the flavor: the company name in franchise
        // builds, the distributor name otherwise.
        binding.tvUserCompanyName.text = if (AppFlavor.isFranchise()) "제휴본사: ${userInfo.getCompanyName()}" else "총판: ${userInfo.getDistributorName()}"
        binding.tvUserId.text = userInfo.getUserId()

        var appVersion = ActivityUtils.getAppVersion()

        val configuration = App.getConfiguration()
        if (configuration.getServerType() == "T") {
            // This is the version used for the update check, not the on-screen label. The label at
            // onViewCreated wraps the same text in parentheses.
            appVersion += activity?.getString(R.string.test_version)
        }

        // The dots are removed before the string goes to c.p, so "1.2.3" becomes "123". On a test
        // server the test_version text is appended first, with no parentheses, so it becomes part
        // of that string too.
        val versionNo = c.p(appVersion.replace(".", "").trim())
        binding.rlAppVersionUpdate.visibility = if (AppFlavor.isVersionVisible(versionNo)) View.VISIBLE else View.GONE
    }

    /**
     * 단말 설정에 따라 메뉴 영역을 보일/감출지를 결정한다.
     */
    private fun refreshMenuVisibility() {
        binding.rlOrdRecordHistory.visibility = if (preferences.getBoolean("MENU_ORDER_TAKEOUT_HISTORY", true)) View.VISIBLE else View.GONE
        binding.rlWkList.visibility           = if (preferences.getBoolean("MENU_WK_MANAGER", true)) View.VISIBLE else View.GONE
        binding.rlWkOrdChart.visibility       = if (preferences.getBoolean("MENU_WK_CHART", true)) View.VISIBLE else View.GONE

        // Section headers follow their items, so these lines must run after the three item lines
        // above. The order-history header shows only if its item is visible, and the work header
        // shows if either work item is visible.
        binding.llOrdRecordHistoryTop.visibility = if (binding.rlOrdRecordHistory.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.llWkTop.visibility               = if (binding.rlWkList.visibility == View.VISIBLE || binding.rlWkOrdChart.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Menu preferences are applied only when feature 3 is on. Otherwise the visibility set by
        // role in onViewCreated is left as it is.
        if (!AppFlavor.isFeatureEnabled(3)) {
            return
        }

        refreshMenuVisibility()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 버전별로 보여지는 항목
         */
        AppFlavor.setVisibilityForFlavor(binding.btnUserInfoSetting, View.VISIBLE)

        /**
         * 사용자 역할별로 보여지는 항목
         */
        AppFlavor.setVisibilityForRole(binding.llMannaPayTop,                2)
        AppFlavor.setVisibilityForRole(binding.llMannaPayBottomTop,          2)
        AppFlavor.setVisibilityForRole(binding.tvMannaPayTitle,              2)
        AppFlavor.setVisibilityForRole(binding.tvMannaPayPayment,            0)
        AppFlavor.setVisibilityForRole(binding.tvMannaPayTransfer,           1)
        AppFlavor.setVisibilityForRole(binding.tvMannaPayHistory,            2)
        AppFlavor.setVisibilityForRole(binding.llBranchTop,                  3)
        AppFlavor.setVisibilityForRole(binding.rlDvryGroup,                  3)
        AppFlavor.setVisibilityForRole(binding.llStoreTop,                   3)
        AppFlavor.setVisibilityForRole(binding.rlStoreList,                  3)
        AppFlavor.setVisibilityForRole(binding.rlStoreOrdRestriction,        3)
        AppFlavor.setVisibilityForRole(binding.llOrdRecordHistoryTop,        3)
        AppFlavor.setVisibilityForRole(binding.rlOrdRecordHistory,           3)
        AppFlavor.setVisibilityForRole(binding.llWkTop,                      3)
        AppFlavor.setVisibilityForRole(binding.rlWkList,                     3)
        AppFlavor.setVisibilityForRole(binding.rlWkOrdChart,                 2)
        AppFlavor.setVisibilityForRole(binding.llWebTop,                     5)
        AppFlavor.setVisibilityForRole(binding.rlWebKakaoFriend,             5)
        AppFlavor.setVisibilityForRole(binding.rlWebMannashop,               5)
        AppFlavor.setVisibilityForRole(binding.rlMenuManager,                3)
        AppFlavor.setVisibilityForRole(binding.rlBluetooth,                  3)
        AppFlavor.setVisibilityForRole(binding.rlSetup,                      4)

        binding.btnUserInfoSetting.setOnClickListener(clickListener)
        binding.tvBankDeposit.setOnClickListener(clickListener)
        binding.tvMannaPayPayment.setOnClickListener(clickListener)
        binding.tvMannaPayHistory.setOnClickListener(clickListener)
        binding.tvMannaPayTransfer.setOnClickListener(clickListener)
        binding.llMannaPayBottomTop.setOnClickListener(clickListener)
        binding.rlDvryGroup.setOnClickListener(clickListener)
        binding.rlStoreList.setOnClickListener(clickListener)
        binding.rlStoreOrdRestriction.setOnClickListener(clickListener)
        binding.rlOrdRecordHistory.setOnClickListener(clickListener)
        binding.rlWkList.setOnClickListener(clickListener)
        binding.rlWkOrdChart.setOnClickListener(clickListener)

        val codeKakaoFriend = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND")
        binding.rlWebKakaoFriend.setOnClickListener(clickListener)
        // The item is hidden when the config entry is missing or its url is empty. The click
        // handler still reads the entry again and shows a toast if it is null at click time.
        binding.rlWebKakaoFriend.visibility = if (ObjectUtils.isEmpty(codeKakaoFriend) || ObjectUtils.isEmptyString(codeKakaoFriend?.url)) View.GONE else View.VISIBLE

        val codeKakaoFriendMannaMarket = ConfigCacheManager.getInstance().getConfigByName("KAKAO_FRIEND_MANNASHOP")
        binding.rlWebMannashop.setOnClickListener(clickListener)
        // Same rule as the entry above, applied to the KAKAO_FRIEND_MANNASHOP config entry.
        binding.rlWebMannashop.visibility = if (ObjectUtils.isEmpty(codeKakaoFriendMannaMarket) || ObjectUtils.isEmptyString(codeKakaoFriendMannaMarket?.url)) View.GONE else View.VISIBLE

        binding.rlLogout.setOnClickListener(clickListener)
        binding.rlCashSendRequest.setOnClickListener(clickListener)
        binding.rlMenuManager.setOnClickListener(clickListener)
        binding.rlNoticeList.setOnClickListener(clickListener)
        binding.rlOrdGroupBarCodeScanner.setOnClickListener(clickListener)
        binding.rlSetup.setOnClickListener(clickListener)
        binding.rlBluetooth.setOnClickListener(clickListener)
        binding.tvAppVersion.setOnClickListener(clickListener)

        var appVersion = "V ${ActivityUtils.getAppVersion()}"
        val configuration = App.getConfiguration()
        if (configuration.getServerType() == "T") {
            appVersion += "(${getString(R.string.test_version)})"
        }
        // The label gets a "V " prefix, and a parenthesised test marker when the server type is
        // "T".
        binding.tvAppVersion.text = appVersion
        binding.btnAppVersionUpdate.setOnClickListener(clickListener)

        // This runs after the role-based visibility calls, so in branch mode it can hide
        // llBranchTop and llWebTop even when their role allowed them.
        if (AppFlavor.isBranchMode()) {
            // 로그인 지사 유형 코드에 "1001"이 없으면 지사/웹 메뉴 영역을 감춘다.
            val loginBrandType: String = userInfo.loginBrTypeCd
            // This is a substring test on the type code, so any code that contains "1001" keeps
            // the menus.
            if (!loginBrandType.contains("1001")) {
                binding.llBranchTop.visibility = View.GONE
                binding.llWebTop.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the post below means this fragment is already subscribed when the
        // CashDeposit event goes out. It is paired with the unregister in onDestroy.
        EventBus.getInstance().register(this)

        if (AppFlavor.isFeatureEnabled(2)) {
            EventBus.getInstance().post(EventBus.EventMessage(EventBus.EventType.CashDeposit))
        }

        refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A failed unregister is logged and swallowed, so destruction always completes.
            EventBus.getInstance().unregister(this)
        } catch (e: Exception) {
            Logger2.error(logTag, "onDestroy")
        }
    }

    @f.d.a.h_2
    fun onTicket(ticket: EventBus.EventMessage) {
        // Only CashDeposit updates the view, with the remaining balance from userInfo formatted by
        // MoneyFormatter. All other event types are ignored.
        when (ticket.type) {
            EventBus.EventType.CashDeposit -> {
                binding.tvMannaRemainPay.text = MoneyFormatter.format(userInfo.getRemainPay())
            }

            else                           -> {
                // ignore.
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): LeftInfoFragment {
            return LeftInfoFragment()
        }
    }
}
