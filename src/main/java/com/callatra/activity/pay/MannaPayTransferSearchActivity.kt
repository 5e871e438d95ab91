/*
 * Shows a searchable list of pay transfer targets of one of three kinds and opens the transfer
 * screen once the user confirms a choice. onCreate creates three empty cache slots and the
 * adapter, then picks a starting kind by app flavor. updateTargetType sets the search hint and
 * asks TargetListLoader for that kind. The loader reuses a cached list or builds one from local
 * caches or a server request, then hands it to ItemListAdapter.replaceItems, which reapplies the
 * current search text. The slots and the adapter must exist before updateTargetType first runs.
 */
package com.callatra.activity.pay

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callatra.MessageHelper
import com.callatra.binding.MannaPayTransferSearchBinding
import com.callatra.entity.database.cache.BranchCacheManager
import com.callatra.entity.database.cache.StManager
import com.callatra.entity.database.cache.WkManager
import com.callatra.entity.packet.ResMannaPayTransfer
import com.callatra.entity.packet.ResText
import com.callatra.auth.ArticleRequest
import com.callatra.network.TcpManager
import com.callatra.session.MannaApp
import com.callatra.session.SessionStore
import com.callatra.util.ActivityUtils
import com.callatra.util.AppFlavor
import com.callatra.util.AppLogger
import com.callatra.util.AppUtility
import com.callatra.util.JsonParser
import com.callatra.util.MoneyFormatter
import com.callatra.util.StringUtils
import com.o2osys.baro_manager.R
import fenriRa.hermes.commonActivity.BaseActivity
import lib.common.util.CommonUtil

import java.util.Collections
import java.util.Comparator

class MannaPayTransferSearchActivity : BaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; setContentView in onCreate is its first use.
     */
    private val binding: MannaPayTransferSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        MannaPayTransferSearchBinding.inflate(layoutInflater)
    }

    private val userInfo = SessionStore.getInstance()

    private lateinit var itemListAdapter: ItemListAdapter

    /**
     * Every way of leaving this screen goes through here, so the slide-out animation also plays
     * after a confirmed transfer and on back press.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.hide_to_right)
    }

    /**
     * Back is routed through finish so it gets the same exit animation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val pageName: String = when {
            AppFlavor.isAccountTypeSeven() -> "제휴본사 페이 송금 검색"
            else -> "페이 송금 검색"
        }
        setToolbarTitle(pageName)

        // Every keystroke re-runs the adapter filter. itemListAdapter is read only when text
        // changes, and it is assigned below before the user can type.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                itemListAdapter.getFilter().filter(s)
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnSearchDelete.setOnClickListener(onClickListener)
        binding.rbTargetBrType.setOnClickListener(onClickListener)
        binding.rbTargetStType.setOnClickListener(onClickListener)
        binding.rbTargetWkType.setOnClickListener(onClickListener)

        // Slot 0 holds branch targets, slot 1 store targets and slot 2 worker targets. Null means
        // not loaded yet, or the last worker load failed. The loaders index these slots directly,
        // so all three must exist before updateTargetType is called.
        transferTargetList.add(null)
        transferTargetList.add(null)
        transferTargetList.add(null)

        itemListAdapter = ItemListAdapter()
        binding.rvTarget.adapter  = itemListAdapter
        // A one-column vertical grid behaves as a plain vertical list.
        binding.rvTarget.layoutManager = GridLayoutManager(MannaApp.getAppContext(), 1, GridLayoutManager.VERTICAL, false)

        // All three kind buttons start hidden, and the flavor check below reveals only the ones
        // that apply.
        binding.rbTargetBrType.visibility = View.GONE
        binding.rbTargetStType.visibility = View.GONE
        binding.rbTargetWkType.visibility = View.GONE

        // Flavor seven offers all three kinds and starts on branches (0). Other flavors hide the
        // branch button and start on stores (1).
        when {
            AppFlavor.isAccountTypeSeven() -> {
                binding.rbTargetBrType.visibility = View.VISIBLE
                binding.rbTargetStType.visibility = View.VISIBLE
                binding.rbTargetWkType.visibility = View.VISIBLE
                updateTargetType(0)
            }

            else -> {
                binding.rbTargetStType.visibility = View.VISIBLE
                binding.rbTargetWkType.visibility = View.VISIBLE
                updateTargetType(1)
            }
        }
    }

    /**
     * Values 0, 1 and 2 select the branch, store and worker loaders. Any other value changes
     * nothing.
     */
    private fun updateTargetType(type: Int) {
        when (type) {
            0 -> {
                binding.etSearch.hint = "총판 이름을 검색해주세요."
                binding.rbTargetBrType.isChecked = true
                targetLoader.loadBrTargets()
            }

            1 -> {
                binding.etSearch.hint = "가맹점 이름을 검색해주세요."
                binding.rbTargetStType.isChecked =  true
                targetLoader.loadStTargets()
            }

            2 -> {
                binding.etSearch.hint = "배송원 이름을 검색해주세요."
                targetLoader.loadWkTargets()
            }
        }
    }

    /**
     * One listener serves the clear button and the three kind buttons, dispatching by view id.
     * Clearing the text fires the TextWatcher, which restores the unfiltered list.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnSearchDelete -> binding.etSearch.setText("")
            R.id.rbTargetBrType -> {
                updateTargetType(0)
            }
            R.id.rbTargetStType -> {
                updateTargetType(1)
            }
            R.id.rbTargetWkType -> {
                updateTargetType(2)
            }
        }
    }

    // 검색 대상 목록을 얻어오는 역할.
    // 총판, 가맹점, 배송원 목록을 각각 다루는 역할
    private val targetLoader = TargetListLoader()
    /**
     * Per-kind cache of built target lists, indexed as described in onCreate. Property
     * initializers run at construction, so this list exists before onCreate even though it is
     * declared later.
     */
    private val transferTargetList = ArrayList<ArrayList<ResMannaPayTransfer.MannaPayTransfer>?>()

    private inner class TargetListLoader {
        // Uses the cached slot 0 when present. Otherwise it maps each BranchCacheManager row,
        // taking column0 to column3 as code, name, phone and cash, into a target with tgtType "2",
        // then shows the result.
        fun loadBrTargets() {
            val tempList = transferTargetList[0]
            if (tempList != null) {
                itemListAdapter.replaceItems(tempList)
                return
            }
            transferTargetList[0] = ArrayList()
            val brInfos = BranchCacheManager.getInstance().getBrList(false, false)
            for (brInfo in brInfos) {
                val targetInfo = ResMannaPayTransfer.MannaPayTransfer()
                targetInfo.tgtType = "2"
                targetInfo.tgtCode = brInfo.column0
                targetInfo.tgtName = brInfo.column1
                targetInfo.tgtTel = brInfo.column2
                targetInfo.tgtCash = brInfo.column3
                transferTargetList[0]!!.add(targetInfo)
            }
            itemListAdapter.replaceItems(transferTargetList[0]!!)
        }

        // Works like the branch loader but draws on StManager and uses tgtType "3". The session
        // branch code is comma-separated, so a value such as "10,20" becomes two codes passed to
        // getStList.
        fun loadStTargets() {
            val tempList = transferTargetList[1]
            if (tempList != null) {
                itemListAdapter.replaceItems(tempList)
                return
            }
            transferTargetList[1] = ArrayList()
            val brCode = userInfo.brCode
            val brCodes = brCode.split(",").toTypedArray()
            val storeList = StManager.getInstance().getStList( brCodes, 0)
            for (storeInfo in storeList) {
                val targetInfo = ResMannaPayTransfer.MannaPayTransfer()
                targetInfo.tgtType = "3"
                targetInfo.tgtCode = storeInfo.stCode
                targetInfo.tgtName = storeInfo.stName
                targetInfo.tgtTel = storeInfo.stTel
                targetInfo.tgtCash = storeInfo.cash
                transferTargetList[1]!!.add(targetInfo)
            }
            itemListAdapter.replaceItems(transferTargetList[1] as ArrayList<ResMannaPayTransfer.MannaPayTransfer>)
        }

        // Worker targets come from an asynchronous server request, with a progress indicator shown
        // until it finishes. Slot 2 is filled only on a successful, non-empty response, so any
        // other outcome leaves it null and the next selection asks the server again.
        fun loadWkTargets() {
            val tempList = transferTargetList[2]
            if (tempList != null) {
                itemListAdapter.replaceItems(tempList)
                return
            }
            // 서버로부터 목록을 얻어와야 한다.

            showProgress()

            // The session branch code is sent only for flavor five; otherwise an empty string goes
            // to the request.
            var userBrCode = ""
            if (AppFlavor.isAccountTypeFive()) {
                userBrCode = userInfo.brCode
            }

            val part5WkLevel = ""
            val part4WkType = "N"
            val part15DateIn = ""
            ArticleRequest.requestSwkSubmit(
                userInfo.userId,
                userBrCode,
                part5WkLevel,
                part4WkType,
                part15DateIn,
                object : TcpManager.ResponseCallback {
                    override fun onSuccess(response: String) {
                        // The response is parsed and applied on the UI thread because it updates
                        // the adapter and shows toasts.
                        activity!!.runOnUiThread(object : Runnable {
                            override fun run() {
                                try {
                                    val res = JsonParser.getInstance().fromJson(response, ResText::class.java)
                                    // Any outCode other than "1" ends here without a list. The
                                    // finally block below still hides the progress indicator.
                                    if ("1" != res.outCode) {
                                        return
                                    }

                                    // 노출시킬 배송원 목록을 만들어야 된다.

                                    if (CommonUtil.isEmpty(res.row1)) {
                                        // 데이터 없음.
                                        MessageHelper.showToast(
                                            ActivityUtils.getString( R.string.error_args_empty_data, R.string.worker ))

                                        // 널 채움.
                                        transferTargetList[2] = null
                                        // With no rows, a toast is shown and the slot stays null
                                        // so a later selection retries the request.
                                        return
                                    }

                                    transferTargetList[2] = ArrayList()
                                    for (row1 in res.row1!!) {
                                        val wkInfo = WkManager.getInstance().parseRow(row1)
                                        // Only rows whose part5 equals "1" or "9" become targets,
                                        // with tgtType "4". Other rows are skipped.
                                        if (wkInfo.part5 == "1" || wkInfo.part5 == "9") {
                                            val targetInfo = ResMannaPayTransfer.MannaPayTransfer()
                                            targetInfo.tgtType = "4"
                                            targetInfo.tgtCode = wkInfo.part0
                                            targetInfo.tgtName = wkInfo.part11
                                            targetInfo.tgtTel = wkInfo.part14
                                            targetInfo.tgtCash = wkInfo.part6
                                            transferTargetList[2]!!.add(targetInfo)
                                        }
                                    }
                                    itemListAdapter.replaceItems(transferTargetList[2]!!)
                                }
                                catch (e: Exception) {
                                    // 널 채움.
                                    transferTargetList[2] = null

                                    // A parse or mapping error leaves slot 2 null, is logged, and
                                    // shows a generic error toast.
                                    AppLogger.logError(tag, "getWkList()", e)
                                    Toast.makeText(
                                        MannaApp.getAppContext(),
                                        R.string.error_message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                finally {
                                    // Runs on every path, including the early returns above, so
                                    // the progress indicator is always dismissed after a response.
                                    hideProgress()
                                }
                            }
                        })
                    }

                    // On request failure the slot is reset, the progress is hidden and the message
                    // is shown.
                    override fun onFailure(message: String) {
                        // 널 채움.
                        transferTargetList[2] = null

                        hideProgress()

                        MessageHelper.showToastWithMode(message, null, "Y")
                    }
                }
            )
        }
    }

    /**
     * allItems holds every target of the current kind, and filteredItems holds the rows on screen.
     * The filter rebuilds filteredItems from allItems, and selectedPosition indexes filteredItems.
     */
    private inner class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>(), Filterable {
        private val allItems: MutableList<ResMannaPayTransfer.MannaPayTransfer> =
            Collections.synchronizedList<ResMannaPayTransfer.MannaPayTransfer>(java.util.ArrayList<ResMannaPayTransfer.MannaPayTransfer>())
        private val filteredItems: MutableList<ResMannaPayTransfer.MannaPayTransfer> =
            Collections.synchronizedList<ResMannaPayTransfer.MannaPayTransfer>(java.util.ArrayList<ResMannaPayTransfer.MannaPayTransfer>())

        // 선택된 항목의 위치를 추적.
        private var selectedPosition = RecyclerView.NO_POSITION

        /**
         * Drops the selection, copies the given elements into allItems, then filters with whatever
         * is in the search box, so switching kinds keeps the user's query.
         */
        fun replaceItems(dataList: List<ResMannaPayTransfer.MannaPayTransfer>) {
            // 선택 항목 해제.
            selectedPosition = RecyclerView.NO_POSITION

            // 목록 정리.
            this.clearItems()

            allItems.addAll(dataList)

            val filter = itemListAdapter.getFilter()
            filter.filter(binding.etSearch.text)
        }

        fun clearItems() {
            allItems.clear()
            filteredItems.clear()
        }

        /**
         * Returns silently when the target is null or its code, name or type is empty. Otherwise
         * it asks for confirmation. OK opens MannaPayTransferActivity with the target and ORDER_NO
         * "0" and closes this screen, while cancel only dismisses the dialog.
         */
        private fun startTransfer(transferTarget: ResMannaPayTransfer.MannaPayTransfer?) {
            // 데이터 없음.
            if (CommonUtil.isNull(transferTarget) ||
                CommonUtil.isEmpty(transferTarget!!.tgtCode) ||
                CommonUtil.isEmpty(transferTarget.tgtName) ||
                CommonUtil.isEmpty(transferTarget.tgtType) ) {
                return
            }

            // 메시지 대화창을 출력시킨다.
            AlertDialog.Builder(activity)
                .setMessage(transferTarget.tgtName + " (으)로 송금하시겠습니까?")
                .setPositiveButton(R.string.ok) { _, _ ->
                    val intent = Intent(MannaApp.getAppContext(), MannaPayTransferActivity::class.java)
                    intent.putExtra("MANNA_PAY_TRANSFER", transferTarget)
                    intent.putExtra("ORDER_NO", "0")
                    ActivityUtils.startActivity(activity!!, intent)
                    this@MannaPayTransferSearchActivity.finish()
                }
                .setNegativeButton(R.string.cancel, NoOpClickListener)
                .show()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_manna_pay_search, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The click handler below captures this bound position. A tap records it as selected,
            // starts the transfer prompt and redraws all rows so the highlight moves.
            holder.bind(filteredItems[position], position)
            // 항목 전체 클릭
            holder.itemView.setOnClickListener {
                // 선택된 항목의 위치를 업데이트
                selectedPosition = position

                // 모든 항목을 갱신하여 UI를 업데이트
                val transferTarget = filteredItems[position]
                startTransfer(transferTarget)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return filteredItems.size
        }

        /**
         * A new Filter is built on each call. Android runs performFiltering on a background thread
         * and publishResults on the UI thread.
         */
        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(charSequence: CharSequence): FilterResults {
                    var filteredList: MutableList<ResMannaPayTransfer.MannaPayTransfer> =
                        java.util.ArrayList<ResMannaPayTransfer.MannaPayTransfer>()
                    try {
                        // 공백? : 전체 목록을 그대로 사용한다.
                        if (AppUtility.isEmptyString(charSequence.toString())) {
                            // An empty query uses allItems itself rather than a copy, so the sort
                            // below reorders allItems in place.
                            filteredList = allItems
                        } else {
                            for (info in allItems) {
                                // A target matches when StringUtils.contains finds the query in
                                // its name.
                                if (StringUtils.contains(info.tgtName, charSequence.toString())) {
                                    filteredList.add(info)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.logError(tag, "performFiltering()", e)
                        // On any error the result is emptied, so the list shows nothing rather
                        // than a partial match.
                        filteredList.clear()
                    }

                    // 정렬.
                    filteredList.sortWith(NameComparator())

                    // The results carry the list already sorted by name through NameComparator,
                    // along with its size.
                    val filterResults = FilterResults()
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                    return filterResults
                }

                /**
                 * Replaces the visible rows with the filtered result and redraws the whole list.
                 */
                override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                    filteredItems.clear()
                    filteredItems.addAll(filterResults.values as MutableList<ResMannaPayTransfer.MannaPayTransfer>)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Holds one row's views. The non-null assertions throw at creation if
         * item_manna_pay_search lacks vg_bg, tv_name or tv_cash.
         */
        private inner class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            // 선택 항목의 백그라운드 설정을 위한 변수 초기화
            private val container: ViewGroup = itemView.findViewById(R.id.vg_bg)!!
            private val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
            private val cashView: TextView = itemView.findViewById(R.id.tv_cash)!!

            /**
             * The row gets the bg_3 background when its position equals selectedPosition and white
             * otherwise. Cash is shown through MoneyFormatter.
             */
            fun bind(item: ResMannaPayTransfer.MannaPayTransfer, position: Int) {
                // 뷰 데이터를 설정.
                // 선택된 항목인지 확인
                val isSelected = selectedPosition == position
                if (isSelected) {
                    container.setBackgroundResource(R.color.bg_3)
                }
                else {
                    container.setBackgroundResource(R.color.white)
                }

                nameView.text = item.tgtName
                cashView.text = MoneyFormatter.format(item.tgtCash)
            }
        }
    }

    /**
     * Orders targets by name without regard to case. For example, "bravo", "Alpha" and "charlie"
     * sort to Alpha, bravo, charlie.
     */
    private class NameComparator : Comparator<ResMannaPayTransfer.MannaPayTransfer> {
        override fun compare(o1: ResMannaPayTransfer.MannaPayTransfer, o2: ResMannaPayTransfer.MannaPayTransfer): Int {
            return o1.tgtName.compareTo(o2.tgtName, ignoreCase = true)
                }
    }

    /**
     * The cancel button needs a listener but no action; the AlertDialog closes itself when the
     * button is pressed.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // NoOp: 아무 동작도 하지 않는다.
        }
    }
}
