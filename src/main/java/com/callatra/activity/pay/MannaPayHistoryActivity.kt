/*
 * Shows a paged history of pay records for a date range picked in two date fields, fetched over
 * TCP, plus a balance label that is refreshed from a bus event. Picking a date calls applyDate,
 * which rereads both fields into fromDate and toDate. The search button checks them with
 * validateSearch and calls HistoryLoader.requestHistory with an empty log number. On success the
 * callback stores resPay, and for a first page it records the list period and clears the adapter
 * before adding rows. Scrolling to the end calls PayAdapter.loadMore, which asks for the next page
 * after the last row's logNo, using the recorded list dates.
 */
package com.callatra.activity.pay

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callatra.MessageHelper
import com.callatra.adapter.EndlessScrollHelper
import com.callatra.binding.ActivityMannaPayHistoryBinding
import com.callatra.dialog.BankAccountDialog
import com.callatra.dto.ItemRecord
import com.callatra.entity.packet.ResPay
import com.callatra.network.TcpManager
import com.callatra.session.Events
import com.callatra.session.MannaApp
import com.callatra.session.SessionStore
import com.callatra.util.ActivityUtils
import com.callatra.util.AppFlavor
import com.callatra.util.AppLogger
import com.callatra.util.AppUtility
import com.callatra.util.DateUtils
import com.callatra.util.JsonParser
import com.callatra.util.LoadingPopups
import com.callatra.util.MoneyFormatter
import com.callatra.util.StringUtils
import com.o2osys.baro_manager.R
import com.squareup.otto.Subscribe
import lib.common.util.CommonUtil
import fenriRa.hermes.commonActivity.BaseActivity
import java.util.Collections

class MannaPayHistoryActivity : BaseActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate; NONE is enough because
     * only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMannaPayHistoryBinding.inflate(layoutInflater)
    }

    private val userInfo = SessionStore.getInstance()
    private val loader = HistoryLoader()

    /**
     * Built with the activity, but its loading-state calls use scrollManager, which exists only
     * after setupRecyclerView has run in onCreate.
     */
    private val adapter = PayAdapter()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var scrollManager: EndlessScrollHelper

    override fun finish() {
        super.finish()

        // Applied after super.finish so every exit, including the back press below, slides out to
        // the right.
        overridePendingTransition(R.anim.none, R.anim.hide_to_right)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setToolbarTitleRes(R.string.manna_pay_history)

        AppFlavor.setVisibleByLevel(binding.btnMannaPayPayment, 0)
        AppFlavor.setVisibleByLevel(binding.llMannaPayTop, 2)
        AppFlavor.setVisibleByLevel(binding.tvListTopRemainPay, 2)

        binding.btnBankDeposit.setOnClickListener(clickListener)
        binding.btnMannaPayPayment.setOnClickListener(clickListener)
        binding.btnMannaPayPayment.isSelected = true
        binding.tvBeforeSearchDate.setOnClickListener(clickListener)
        binding.tvAfterSearchDate.setOnClickListener(clickListener)
        binding.btnSearch.setOnClickListener(clickListener)

        setupRecyclerView()

        // The period string holds the end date (yyyyMMdd) followed by the start date (yyyyMMdd).
        val periodDate = DateUtils.getDateOffset(-7).apply {
            val year = CommonUtil.toInt(substring(0, 4))
            // Months are kept zero-based here, as DatePickerDialog reports them; applyDate adds
            // one back when it formats.
            val month = CommonUtil.toInt(substring(4, 6)) - 1
            val day = CommonUtil.toInt(substring(6, 8))
            val toYear = CommonUtil.toInt(substring(8, 12))
            val toMonth = CommonUtil.toInt(substring(12, 14)) - 1
            val toDay = CommonUtil.toInt(substring(14, length))

            // Because applyDate rereads both fields every time, fromDate and toDate hold the full
            // default period only after the second call.
            applyDate(binding.tvBeforeSearchDate, toYear, toMonth, toDay)
            applyDate(binding.tvAfterSearchDate, year, month, day)
        }

        // Registration must come before the post below, or onTicket would miss the first balance
        // update.
        Events.getBus().register(this)

        if (AppFlavor.isLevelAllowed(2)) {
            Events.getBus().post(Events.Event(Events.EventType.CashDeposit))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Otto throws if the object is not registered; that failure is only logged here.
        try {
            Events.getBus().unregister(this)
        } catch (e: Exception) {
            AppLogger.logDebug(tag, "onDestroy")
        }
    }

    /**
     * Otto finds this handler by its Events.Event parameter; only CashDeposit acts, copying
     * remainPay from the session store into the balance label.
     */
    @Subscribe
    fun onTicket(ticket: Events.Event) {
        when (ticket.type) {
            Events.EventType.CashDeposit -> {
                binding.tvMannaRemainPay.text = MoneyFormatter.format(userInfo.remainPay)
            }

            else -> {}
        }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(applicationContext)
        binding.srlPayList.isRefreshing = false
        binding.srlPayList.isEnabled = false
        binding.rvPayList.layoutManager = linearLayoutManager
        binding.rvPayList.adapter = adapter
        binding.rvPayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: 10 rows on screen, first visible at 40 and 50 loaded gives 10 + 40 >=
                // 50, so loadMore runs. This fires on every scroll at the bottom, and loadMore
                // drops repeats through isLoading.
                val visibleItemCount: Int = linearLayoutManager.childCount
                val totalItemCount: Int = linearLayoutManager.itemCount
                val pastVisiblesItems: Int = linearLayoutManager.findFirstVisibleItemPosition()

                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    // findFirstVisibleItemPosition gives -1 (NO_POSITION) when nothing is laid
                    // out, for example on an empty list.
                    if (pastVisiblesItems >= 0) {
                        adapter.loadMore()
                    }
                }
            }
        })

        scrollManager = EndlessScrollHelper(binding.rvPayList, 0f, 0f)
    }

    /**
     * Last successful response; loadMore checks the size of its payList to decide whether another
     * page may exist.
     */
    private var resPay: ResPay? = null

    /**
     * True from sending a request until its callback ends; validateSearch refuses every search and
     * page request while it is set.
     */
    private var loading = false

    /**
     * yyyyMMdd digits taken from the date fields, rewritten by each applyDate; only a new search
     * reads them.
     */
    private var fromDate = ""
    private var toDate = ""

    // The period of the list currently shown; next pages are requested with these dates.
    private var listFromDate = ""
    private var listToDate = ""

    /**
     * Checks run in order: request in flight, reversed range, then more than 31 days. An
     * unparsable date string such as an empty one throws inside toInt and ends in the generic
     * error toast.
     */
    private fun validateSearch(): Boolean {
        return try {
            if (loading) {
                Toast.makeText(
                    MannaApp.getAppContext(),
                    "데이터 로딩중...",
                    Toast.LENGTH_LONG
                ).show()

                return false
            }

            // yyyyMMdd numbers compare in the same order as the dates they spell, so a plain Int
            // comparison finds a reversed range.
            if (fromDate.toInt() > toDate.toInt()) {
                Toast.makeText(
                    MannaApp.getAppContext(),
                    R.string.manna_pay_error_search_date,
                    Toast.LENGTH_LONG
                ).show()

                return false
            }

            if (DateUtils.daysBetween(fromDate, toDate) > 31) {
                Toast.makeText(
                    MannaApp.getAppContext(),
                    "검색기간을 31일 이상 검색할 수 없습니다.",
                    Toast.LENGTH_SHORT
                ).show()

                return false
            }

            true
        } catch (e: java.lang.Exception) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_LONG).show()

            false
        }
    }

    private val clickListener = View.OnClickListener {
        LoadingPopups.disableTemporarily(it)

        when (it.id) {
            R.id.btnBankDeposit -> BankAccountDialog.newInstance().show(
                supportFragmentManager,
                "mannaPayCharge"
            )

            R.id.btnMannaPayPayment -> ActivityUtils.startActivity(
                activity,
                Intent(MannaApp.getAppContext(), MannaPayPaymentActivity::class.java)
            )

            R.id.tvBeforeSearchDate -> {
                // The dashes from date_format are stripped; the picker opens on the field's date
                // only when exactly eight characters remain.
                val currentDate = binding.tvBeforeSearchDate.text.toString().replace("-", "")
                if (StringUtils.hasText(currentDate) && currentDate.length == 8) {
                    val year = currentDate.substring(0, 4).toInt()
                    val month = currentDate.substring(4, 6).toInt() - 1
                    val day = currentDate.substring(6, currentDate.length).toInt()

                    // The picker reports a zero-based month, which goes straight to applyDate, and
                    // applyDate adds the one.
                    DatePickerDialog(
                        activity!!,
                        { view, setResYear, setResMonth, setResDay ->
                            applyDate(
                                binding.tvBeforeSearchDate,
                                setResYear,
                                setResMonth,
                                setResDay
                            )
                        },
                        year,
                        month,
                        day
                    ).show()
                }
            }

            R.id.tvAfterSearchDate -> {
                val currentDate = binding.tvAfterSearchDate.text.toString().replace("-", "")
                if (StringUtils.hasText(currentDate) && currentDate.length == 8) {
                    val year = currentDate.substring(0, 4).toInt()
                    val month = currentDate.substring(4, 6).toInt() - 1
                    val day = currentDate.substring(6, currentDate.length).toInt()

                    DatePickerDialog(
                        activity!!,
                        { view, setResYear, setResMonth, setResDay ->
                            applyDate(binding.tvAfterSearchDate, setResYear, setResMonth, setResDay)
                        },
                        year,
                        month,
                        day
                    ).show()
                }
            }

            R.id.btnSearch -> {
                if (validateSearch()) {
                    // An empty log number marks a first page, so the loader uses the field dates
                    // and the reply replaces the rows rather than adding to them.
                    scrollManager.showLoading()
                    binding.rvPayList.layoutManager?.scrollToPosition(0)

                    loader.requestHistory("")
                }
            }

            else -> {}
        }
    }

    /**
     * Example: year 2, month 0, day 5 formats as "2", "01", "05" through date_format. Both fields
     * are then reread, whichever one changed.
     */
    private fun applyDate(textView: TextView?, year: Int, month: Int, day: Int) {
        textView?.text = getString(
            R.string.date_format, "" + year,
            StringUtils.pad(month + 1, 2, '0'), StringUtils.pad(day, 2, '0')
        )

        fromDate = binding.tvBeforeSearchDate.text.toString().replace("-", "")
        toDate = binding.tvAfterSearchDate.text.toString().replace("-", "")
    }

    private inner class PayAdapter : RecyclerView.Adapter<PayAdapter.PayViewHolder>() {
        private val payList =
            Collections.synchronizedList(mutableListOf<ItemRecord>())

        inner class PayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvDate: TextView = itemView.findViewById(R.id.tv_date)!!
            private val tvType: TextView = itemView.findViewById(R.id.tv_type)!!
            private val tvAddCash: TextView = itemView.findViewById(R.id.tv_add_cash)!!
            private val tvRemainCash: TextView = itemView.findViewById(R.id.tv_remain_cash)!!
            private val tvMemo: TextView = itemView.findViewById(R.id.tv_memo)!!

            // Visibility is set in both branches because holders are recycled and keep the
            // previous row's state.
            fun bind(payItem: ItemRecord) {
                tvDate.text = payItem.date
                tvType.text = payItem.type
                tvAddCash.text = MoneyFormatter.format(payItem.addCash)

                if (!AppFlavor.isLevelAllowed(2)) {
                    tvRemainCash.visibility = View.GONE
                } else {
                    tvRemainCash.visibility = View.VISIBLE
                    tvRemainCash.text = MoneyFormatter.format(payItem.remainCash)
                }

                if (CommonUtil.isEmpty(payItem.memo)) {
                    tvMemo.visibility = View.GONE
                } else {
                    tvMemo.visibility = View.VISIBLE
                    tvMemo.text = payItem.memo
                }
            }
        }

        /**
         * A null or empty page adds nothing but still updates the empty-list label and clears the
         * paging spinner.
         */
        fun addItems(itemCashList: List<ItemRecord>?) {
            if (!AppUtility.isEmptyValue(itemCashList)) {
                payList.addAll(itemCashList!!)
                notifyDataSetChanged()
            }

            updateEmptyView()
            setLoadingState(false)
        }

        fun setLoadingState(loading: Boolean) {
            if (loading) {
                scrollManager.showLoading()
            } else {
                scrollManager.hideLoading()
            }
        }

        fun clearItems() {
            // Notified here: the addItems call that follows notifies only for a page with rows.
            payList.clear()
            notifyDataSetChanged()
        }

        /**
         * Null on an empty list; loadMore then sends no request.
         */
        fun getLastItem(): ItemRecord? {
            return if (payList.size == 0) null else payList[payList.size - 1]
        }

        fun loadMore() {
            if (scrollManager.isLoading) {
                return
            }

            // Only a full page of 50 entries means more history may follow.
            resPay?.let {
                if (it.payList == null) {
                    return
                }
                // Example: a page of 50 rows lets paging go on; a page of 37 is treated as the
                // last one.
                if (it.payList.size % 50 != 0) {
                    return
                }
            }

            val lastItem = getLastItem()

            if (!AppUtility.isEmptyValue(lastItem)) {
                // This also refuses while a request is in flight, since `loading` is checked
                // first.
                if (!validateSearch()) {
                    return
                }

                if (lastItem != null) {
                    // Switched on only when a page request goes out, so a refused page never
                    // leaves paging blocked.
                    setLoadingState(true)
                    loader.requestHistory(lastItem.logNo)
                }
            }
        }

        /**
         * Called after every page is added, so the label follows the row count, including after a
         * search that returns no rows.
         */
        fun updateEmptyView() {
            if (itemCount > 0) {
                binding.tvNoItems.visibility = View.GONE
            } else {
                binding.tvNoItems.visibility = View.VISIBLE
            }
        }

        override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
            if (AppUtility.isEmptyValue(holder)) {
                return
            }

            // A row that fails to bind is logged and left blank instead of ending the app.
            try {
                holder.bind(payList[position])
            } catch (e: java.lang.Exception) {
                AppLogger.logError(tag, "PayAdapter onBindViewHolder", e)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_manna_pay_history, parent, false)
            return PayViewHolder(view)
        }

        override fun getItemCount(): Int {
            return payList.size
        }
    }

    private inner class HistoryLoader {
        /**
         * The query holds, in order, a session code chosen by account type, the last log number,
         * the page size, and the from and to dates; groupId is chosen in the same branch.
         */
        fun requestHistory(lastLogNo: String) {
            loading = true

            showProgress()
            binding.tvNoItems.visibility = View.GONE

            var urlQuery = StringBuilder()
            var groupId: String
            if (AppFlavor.isAccountTypeSeven()) {
                CommonUtil.append(urlQuery, userInfo.hdCode)
                groupId = "ST06_15_V01"
            } else {
                CommonUtil.append(urlQuery, userInfo.brCode)
                groupId = "ST06_07_V01"
            }

            // An empty log number is sent as "0", which is what a first page sends.
            CommonUtil.append(urlQuery, CommonUtil.defaultIfEmpty(lastLogNo, "0"))
            // Must match the 50 that loadMore uses to tell a full page from the last one.
            CommonUtil.appendIntField(urlQuery, 50)
            // Later pages reuse the recorded list period, so editing the fields after a search
            // leaves the dates of later pages unchanged.
            val queryFromDate = if (CommonUtil.isEmpty(lastLogNo)) fromDate else listFromDate
            val queryToDate = if (CommonUtil.isEmpty(lastLogNo)) toDate else listToDate
            CommonUtil.append(urlQuery, queryFromDate)
            CommonUtil.append(urlQuery, queryToDate)

            // The same number goes into the request and to sendTcp, which pairs the reply with
            // this callback.
            val tcpNo = MessageHelper.nextTcpCount()
            val request = JsonParser.getInstance()
                .buildRequest("AAD1", groupId, urlQuery.toString(), tcpNo)

            TcpManager.getInstance().sendTcp(tcpNo, request, object : TcpManager.ResponseCallback {
                override fun onSuccess(response: String) {
                    // The reply may arrive off the main thread, so all view and state updates are
                    // posted to the UI thread.
                    runOnUiThread {
                        try {
                            val resPay =
                                JsonParser.getInstance().fromJson(response, ResPay::class.java)

                            // Only outCode "1" counts as success; any other code shows outMsg and
                            // leaves the current rows and list period untouched.
                            if ("1" == resPay.outCode) {
                                this@MannaPayHistoryActivity.resPay = resPay

                                // The period is recorded and the rows are cleared only when a
                                // first page succeeds, so a failed new search keeps the old list
                                // paging as before.
                                if (CommonUtil.isEmpty(lastLogNo)) {
                                    listFromDate = queryFromDate
                                    listToDate = queryToDate
                                    adapter.clearItems()
                                }
                                adapter.addItems(resPay.payList)
                            } else {
                                Toast.makeText(
                                    MannaApp.getAppContext(),
                                    resPay.outMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            AppLogger.logError(tag, "getCashHistory", e)
                            Toast.makeText(
                                MannaApp.getAppContext(),
                                R.string.error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } finally {
                            // Runs after success, an error code or a parse failure alike,
                            // releasing both flags so another search or page can start.
                            hideProgress()
                            adapter.setLoadingState(false)
                            loading = false
                        }
                    }
                }

                // On a transport failure the rows stay as they were, and paging and search are
                // unblocked again.
                override fun onFailure(message: String) {
                    hideProgress()
                    MessageHelper.ToastTask().execute(message)
                    runOnUiThread { adapter.setLoadingState(false) }
                    loading = false
                }
            })
        }
    }
}
