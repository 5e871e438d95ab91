/*
 * Lets a user build the goods list of an order for one store. It shows a list of goods groups, the
 * goods of the selected group, and a basket of chosen goods with counts, edited names and add-on
 * options. Data comes from TCP requests built by JsonParser and sent through TcpManager, and each
 * reply is parsed on the UI thread and fed into an adapter. The fragment-level goodsList is the
 * shared basket: ChoiceGoodsAdapter reads it to highlight chosen rows, GoodsAdapter renders and
 * edits it, and the OK button returns it to the host activity. Loading starts in onActivityCreated
 * with the group request, whose reply triggers the goods request, so onCreate must already have
 * set stCode and imageBaseUrl and onCreateView the views.
 */
package com.callatra.fragment.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.dialog.GoodsChoiceDialog;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.entity.packet.ResGoods;
import com.callatra.entity.packet.ResGoodsOption;
import com.callatra.entity.packet.ResGroup;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import fenriRa.hermes.commonActivity.BaseFragment;

/**
 * Handles only the OK and panel-toggle buttons wired in onCreateView; row clicks go through
 * listeners set by the adapters' holders.
 */
public class OrderGoodsFragment extends BaseFragment implements View.OnClickListener {

	private RecyclerView groupRecyclerView;
	private RecyclerView goodsRecyclerView;
	private RecyclerView goodsViewRecyclerView;
	private TextView noItemsText;
	private TextView noGoodsText;
	private LinearLayoutCompat optionLayout;
	private TextView toggleButton;

	private GroupAdapter groupAdapter;
	private ChoiceGoodsAdapter choiceGoodsAdapter;
	private GoodsAdapter goodsAdapter;

	/**
	 * Sends every server request; each method shows the progress indicator before sending and
	 * hides it on each reply path.
	 */
	private OrderRequester requester = new OrderRequester();

	/**
	 * Store code placed as the first field of every request body; read from the ST_CODE argument
	 * in onCreate.
	 */
	private String stCode;
	/**
	 * Prefix joined with each goods item's main image file to form thumbnail URLs; built from the
	 * FILE_DOWN config in onCreate.
	 */
	private String imageBaseUrl;
	/**
	 * Parallel with statusLabels in getStatusText: a status equal to statusKeys[0] or
	 * statusKeys[1] gets the label at the same index.
	 */
	private String[] statusKeys;
	private String[] statusLabels;
	/**
	 * The basket of chosen goods. GoodsAdapter renders it, ChoiceGoodsAdapter checks it to
	 * highlight rows, the count and option methods change it, and the OK button returns it.
	 */
	private ArrayList<ResGoods.Goods> goodsList;

	// Group numbers of all loaded groups, each followed by "/"
	private String selectedGroupCodes = "";

	/**
	 * Builds each request body as fields that each end in the U+2502 separator, sends it with a
	 * fresh tcp count through TcpManager, and handles the reply on the UI thread.
	 */
	private class OrderRequester {

		/**
		 * Works in two passes: with checked false it only asks for confirmation, and the dialog's
		 * OK button calls it again with checked true to send. position is the row in
		 * choiceGoodsAdapter whose goods receives the new status on success.
		 */
		private void changeGoodsStatus(final String stGoodsNo, final String ordStatus, final int position, boolean checked) {
			if (checked == false) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.ord_takeout_detail_change_status));
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append(getStatusText(ordStatus));
				messageBuilder.append(" ");
				messageBuilder.append(getString(R.string.ord_takeout_detail_question));
				builder.setMessage(messageBuilder.toString());
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int id) {
						changeGoodsStatus(stGoodsNo, ordStatus, position, true);
					}
				});
				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.show();
			}
			else {
				showProgress();
				// Body is store code, goods number, then new status; store "S1", goods "10" and
				// status "2" give "S1│10│2│".
				StringBuilder builder = new StringBuilder();
				builder.append(stCode);
				builder.append("\u2502");
				String storePart = builder.toString();
				StringBuilder goodsBuilder = new StringBuilder();
				goodsBuilder.append(stGoodsNo);
				goodsBuilder.append("\u2502");
				String goodsPart = goodsBuilder.toString();
				StringBuilder statusBuilder = new StringBuilder();
				statusBuilder.append(ordStatus);
				statusBuilder.append("\u2502");
				String statusPart = statusBuilder.toString();
				// The same count goes into the request JSON and to sendTcp.
				String tcp = MessageHelper.nextTcpCount();
				String reqJson = JsonParser.getInstance().buildRequest("AAD1", "ST05_54_V01", new StringBuilder().append(storePart).append(goodsPart).append(statusPart).toString(), tcp);
				TcpManager.getInstance().sendTcp(tcp, reqJson, new TcpManager.ResponseCallback() {
					@Override
					public void onSuccess(String response) {
						// A null activity means the fragment is no longer attached, so the reply
						// is dropped; views are only touched inside runOnUiThread.
						final Activity activity = getActivity();
						if (activity == null) {
							return;
						}
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									ResponseHeader resp = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
									// Only outCode "1" counts as success, and the row is updated
									// in place instead of reloading the list.
									if ("1".equals(resp.getOutCode())) {
										// getGoodsAt returns null for a position outside the
										// current list, for example when the list was reloaded
										// while the request was pending, and then no status is
										// written.
										ResGoods.Goods goods = choiceGoodsAdapter.getGoodsAt(position);
										if (AppUtility.isEmptyValue(goods) == false) {
											goods.setOrdStatus(ordStatus);
										}
										choiceGoodsAdapter.notifyDataSetChanged();
										Toast.makeText(MannaApp.getAppContext(), "상품 상태가 변경되었습니다.", Toast.LENGTH_SHORT).show();
									}
									else {
										// The server message is shown and the row keeps its old
										// status.
										Toast.makeText(MannaApp.getAppContext(), resp.getOutMsg(), Toast.LENGTH_SHORT).show();
										return;
									}

								} catch (Exception e) {
									AppLogger.logError(tag, "modGoodsStatus", e);
									Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
								} finally {
									// Runs on every path: success, server error or parse
									// exception.
									hideProgress();
								}
							}
						});
					}

					@Override
					public void onFailure(String errorMessage) {
						// A network failure only hides the progress indicator and shows the error;
						// the screen stays open.
						hideProgress();
						MessageHelper.showToast(errorMessage);
					}
				});
			}
		}

		/**
		 * Loads the store's groups. With groups, the first one (selectedPosition starts at 0)
		 * drives the goods request; with none, refreshGoods falls back to the ungrouped request.
		 */
		private void requestGroupList() {
			showProgress();
			// Body is the store code followed by the fixed fields "1" and "0", giving "S1│1│0│"
			// for store "S1".
			StringBuilder builder = new StringBuilder();
			builder.append(stCode);
			builder.append("\u2502");
			String storePart = builder.toString();
			StringBuilder bodyBuilder = new StringBuilder();
			bodyBuilder.append(storePart);
			bodyBuilder.append("1");
			bodyBuilder.append("\u2502");
			bodyBuilder.append("0");
			bodyBuilder.append("\u2502");
			String body = bodyBuilder.toString();
			String tcp = MessageHelper.nextTcpCount();
			String reqJson = JsonParser.getInstance().buildRequest("AAD1", "ST05_10_V02", body, tcp);
			TcpManager.getInstance().sendTcp(tcp, reqJson, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String response) {
					final Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								ResGroup res = JsonParser.getInstance().fromJson(response, ResGroup.class);
								if ("1".equals(res.getOutCode())) {
									if (AppUtility.isEmptyList(res.getGroupList()) == false) {
										// Appends every group number to selectedGroupCodes, which
										// requestGoodsWithoutGroup later uses to drop goods that
										// belong to a loaded group; groups "5" and "8" add "5/8/".
										Iterator iterator = res.getGroupList().iterator();

										while(iterator.hasNext()) {
											ResGroup.Group grp = (ResGroup.Group)iterator.next();
											StringBuilder builder1 = new StringBuilder();
											builder1.append(selectedGroupCodes);
											builder1.append(grp.getGrpNo());
											builder1.append("/");
											selectedGroupCodes = builder1.toString();
										}

										// setGroups must run before refreshGoods, because
										// refreshGoods reads the selected group from groupAdapter.
										groupAdapter.setGroups(res.getGroupList());
										refreshGoods();
									} else {
										refreshGoods();
									}
								} else {
									// A server error, like a parse exception below, finishes the
									// activity instead of leaving an empty screen.
									Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
									activity.finish();
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getGroupList", e);
								Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
								activity.finish();
							} finally {
								hideProgress();
							}
						}
					});
				}

				@Override
				public void onFailure(String errorMessage) {
					hideProgress();
					MessageHelper.showToast(errorMessage);
					// Unlike the option and status requests, a failed group load also calls
					// closeHost.
					closeHost();
				}
			});
		}

		/**
		 * Loads one group's goods into choiceGoodsAdapter, then shows either the list or the empty
		 * text depending on the resulting count.
		 */
		private void requestGoodsList(String groupNo) {
			showProgress();
			StringBuilder builder = new StringBuilder();
			builder.append(stCode);
			builder.append("\u2502");
			String storePart = builder.toString();
			StringBuilder builder1 = new StringBuilder();
			builder1.append(groupNo);
			builder1.append("\u2502");
			String groupPart = builder1.toString();
			String tcp = MessageHelper.nextTcpCount();
			// Body is store code, group number and a fixed "1", then empty fields; store "S1" and
			// group "5" give "S1│5│1│││".
			String reqJson = JsonParser.getInstance().buildRequest("AAD1", "ST05_13_V01", new StringBuilder().append(storePart).append(groupPart).append("1").append("\u2502").append("\u2502").append("\u2502").toString(), tcp);
			TcpManager.getInstance().sendTcp(tcp, reqJson, new TcpManager.ResponseCallback() {
				public void onSuccess(String response) {
					final Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							try {
								ResGoods res = JsonParser.getInstance().fromJson(response, ResGoods.class);
								if ("1".equals(res.getOutCode())) {
									// setGoods accepts null and then shows an empty list.
									choiceGoodsAdapter.setGoods(res.getGoodsList());
									if (choiceGoodsAdapter.getItemCount() > 0) {
										goodsRecyclerView.setVisibility(View.VISIBLE);
										noItemsText.setVisibility(View.GONE);
									} else {
										goodsRecyclerView.setVisibility(View.GONE);
										noItemsText.setVisibility(View.VISIBLE);
									}
								} else {
									Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getOrdGoodsList", e);
								Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
								// A parse failure finishes the activity, while a server error only
								// shows its message.
								activity.finish();
							} finally {
								hideProgress();
							}

						}
					});
				}

				public void onFailure(String errorMessage) {
					hideProgress();
					MessageHelper.showToast(errorMessage);
					closeHost();
				}
			});
		}

		/**
		 * Items without a store goods number are skipped before any request. When either returned
		 * option list has entries, GoodsChoiceDialog opens with the goods and the parsed options
		 * under request code 100.
		 */
		private void requestGoodsOption(final ResGoods.Goods goods) {
			if (StringUtils.hasText(goods.getStGoodsNo()) == false) {
				return;
			}

			showProgress();
			StringBuilder builder = new StringBuilder();
			builder.append(stCode);
			builder.append("\u2502");
			final String storePart = builder.toString();
			StringBuilder builder1 = new StringBuilder();
			builder1.append(goods.getStGoodsNo());
			builder1.append("\u2502");
			final String goodsPart = builder1.toString();
			String tcp = MessageHelper.nextTcpCount();
			// Body is store code, store goods number and a fixed "0"; store "S1" and goods "10"
			// give "S1│10│0│".
			String reqJson = JsonParser.getInstance().buildRequest("AAD1", "ST05_48_V02", new StringBuilder().append(storePart).append(goodsPart).append("0").append("\u2502").toString(), tcp);
			TcpManager.getInstance().sendTcp(tcp, reqJson, new TcpManager.ResponseCallback() {
				public void onSuccess(String response) {
					final Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							try {
								ResGoodsOption res = JsonParser.getInstance().fromJson(response, ResGoodsOption.class);
								if ("1".equals(res.getOutCode())) {
									// If both option lists are empty nothing opens, so the tap has
									// no effect beyond the progress indicator.
									if (AppUtility.isEmptyList(res.getOptionList1()) == false || AppUtility.isEmptyList(res.getOptionList2()) == false) {
										Intent intent = new Intent(MannaApp.getAppContext(), GoodsChoiceDialog.class);
										intent.putExtra("GOODS", goods);
										intent.putExtra("OPTION", res);
										getActivity().startActivityForResult(intent, 100);
									}
								} else {
									Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getOption", e);
								Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
							} finally {
								hideProgress();
							}

						}
					});
				}

				public void onFailure(String errorMessage) {
					hideProgress();
					MessageHelper.showToast(errorMessage);
				}
			});
		}

		/**
		 * Loads the goods not tied to any loaded group: it requests the store's full list and
		 * removes the items whose group number appears in selectedGroupCodes.
		 */
		private void requestGoodsWithoutGroup() {
			showProgress();
			StringBuilder builder = new StringBuilder();
			builder.append(stCode);
			builder.append("\u2502");
			String storePart = builder.toString();
			String tcp = MessageHelper.nextTcpCount();
			// Body is the store code and a fixed "1" followed by empty fields, giving "S1│1││││"
			// for store "S1".
			String reqJson = JsonParser.getInstance().buildRequest("AAD1", "ST05_30_V01", new StringBuilder().append(storePart).append("1").append("\u2502").append("\u2502").append("\u2502").append("\u2502").toString(), tcp);
			TcpManager.getInstance().sendTcp(tcp, reqJson, new TcpManager.ResponseCallback() {
				public void onSuccess(String response) {
					final Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							try {
								ResGoods res = JsonParser.getInstance().fromJson(response, ResGoods.class);
								if ("1".equals(res.getOutCode())) {
									// Walking from the end lets remove(index) run without shifting
									// the items not yet visited.
									for(int index = res.getGoodsList().size() - 1; index >= 0; --index) {
										// A failure on one item is printed, and the loop goes on
										// with the rest.
										try {
											// Matched per code between the "/" separators, so with
											// selectedGroupCodes "12/3/" a goods item with grpNo "2"
											// stays. When no groups were loaded the string is empty
											// and nothing is filtered.
											if (AppUtility.isEmptyString(selectedGroupCodes) == false && ("/" + selectedGroupCodes).contains("/" + ((ResGoods.Goods)res.getGoodsList().get(index)).getGrpNo() + "/") == true) {
												res.getGoodsList().remove(index);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									choiceGoodsAdapter.setGoods(res.getGoodsList());
									if (choiceGoodsAdapter.getItemCount() > 0) {
										goodsRecyclerView.setVisibility(View.VISIBLE);
										noItemsText.setVisibility(View.GONE);
									} else {
										goodsRecyclerView.setVisibility(View.GONE);
										noItemsText.setVisibility(View.VISIBLE);
									}
								} else {
									Toast.makeText(MannaApp.getAppContext(), res.getOutMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								AppLogger.logError(tag, "getGoodsWithoutGroupList", e);
								Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
							} finally {
								hideProgress();
							}

						}
					});
				}

				public void onFailure(String errorMessage) {
					hideProgress();
					MessageHelper.showToast(errorMessage);
				}
			});
		}

	}

	/**
	 * Shows the group names and tracks one selected row; selectedPosition starts at 0, so the
	 * first group is selected after a load.
	 */
	private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

		private int selectedPosition = 0;
		private List<ResGroup.Group> groups = Collections.synchronizedList(new ArrayList());

		private void setGroups(ArrayList<ResGroup.Group> groups) {
			this.groups.clear();
			this.groups.addAll(groups);
			notifyDataSetChanged();
		}

		/**
		 * Returns null outside 0..size-1, which is how refreshGoods learns that there is no group
		 * to filter by.
		 */
		private ResGroup.Group getGroupAt(int position) {
			return position >= 0 && groups.size() > position ? groups.get(position) : null;
		}

		private ResGroup.Group getSelectedGroup() {
			return getGroupAt(selectedPosition);
		}

		@Override
		public void onBindViewHolder(GroupViewHolder holder, int position) {
			// Holders are reused, so the selected state is set in both branches.
			holder.bind(groups.get(holder.getAdapterPosition()));
			if (holder.getAdapterPosition() == selectedPosition) {
				holder.groupNameText.setSelected(true);
			}
			else {
				holder.groupNameText.setSelected(false);
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// notifyDataSetChanged redraws the old and the new selection, then
					// refreshGoods requests the goods of the newly selected group.
					selectedPosition = holder.getAdapterPosition();
					notifyDataSetChanged();
					refreshGoods();
				}
			});
		}

		@Override
		public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_group_in_goods, parent, false);
			return new GroupViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return groups.size();
		}

		class GroupViewHolder extends RecyclerView.ViewHolder {

			private final TextView groupNameText;

			private void bind(ResGroup.Group group) {
				groupNameText.setText(group.getGrpName());
			}

			private GroupViewHolder(View itemView) {
				super(itemView);
				groupNameText = itemView.findViewById(R.id.tv_title);
			}

		}

	}

	/**
	 * Lists the goods that can be added for the current group or the ungrouped view. Its own
	 * goodsList is separate from the fragment's basket of the same name, which bind reaches
	 * through OrderGoodsFragment.this.
	 */
	private class ChoiceGoodsAdapter extends RecyclerView.Adapter<ChoiceGoodsAdapter.ChoiceGoodsViewHolder> {

		private List<ResGoods.Goods> goodsList = Collections.synchronizedList(new ArrayList());

		private void setGoods(ArrayList<ResGoods.Goods> goods) {
			goodsList.clear();
			if (goods != null) {
				goodsList.addAll(goods);
			}
			notifyDataSetChanged();
		}

		/**
		 * Bounds-checked lookup used by the status reply, which may arrive after the list has
		 * changed.
		 */
		private ResGoods.Goods getGoodsAt(int position) {
			return position >= 0 && goodsList.size() > position ? goodsList.get(position) : null;
		}

		@Override
		public void onBindViewHolder(ChoiceGoodsViewHolder holder, final int position) {
			holder.bind(goodsList.get(position), position);
		}

		@Override
		public ChoiceGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_choice_edit, parent, false);
			return new ChoiceGoodsViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return goodsList.size();
		}

		/**
		 * Keeps the bound goods and position so that the shared onClick knows which item a click
		 * refers to.
		 */
		class ChoiceGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

			private final LinearLayoutCompat goodsLayout;
			private final ImageView thumbImage;
			private final TextView nameText, priceText, statusText, adultText, deleteButton;
			private ResGoods.Goods goods;
			private int position;

			public void bind(ResGoods.Goods goods, final int position) {
				// Glide shows the nodata drawable when the image cannot be loaded.
				String thumbUrl = imageBaseUrl + goods.getImgMainFile();
				Glide.with(MannaApp.getAppContext()).load(Uri.parse(thumbUrl)).error(R.drawable.nodata).into(thumbImage);
				this.goods = goods;
				this.position = position;

				goodsLayout.setOnClickListener(this);
				statusText.setOnClickListener(this);
				deleteButton.setOnClickListener(this);

				nameText.setText(goods.getGoodsName());
				priceText.setText(MoneyFormatter.format(goods.getOrdPrice()));

				// The status text is only set when a status exists; "1" is drawn in color_31 and
				// every other status in red.
				if (AppUtility.isEmptyValue(goods.getOrdStatus()) == false) {
					statusText.setText(getStatusText(goods.getOrdStatus()));
					statusText.setTextColor(ContextCompat.getColor(goods.getOrdStatus().equals("1") ? MannaApp.getAppContext() : MannaApp.getAppContext(), goods.getOrdStatus().equals("1") ? R.color.color_31 : R.color.red));
				}
				// Reset to GONE first because this holder may have shown an adult item before.
				adultText.setVisibility(View.GONE);
				if (AppUtility.isEmptyValue(goods.getAdultYn()) == false) {
					if (goods.getAdultYn().equals("Y")) {
						adultText.setVisibility(View.VISIBLE);
					}
				}

				// Goods with any option or add-on count are never highlighted or deletable here,
				// because their basket entries also differ by option numbers in isSameGoods.
				if (StringUtils.parseIntSafe(goods.getOption1Cnt()) > 0 ||
					StringUtils.parseIntSafe(goods.getOption2Cnt()) > 0 ||
					StringUtils.parseIntSafe(goods.getOption3Cnt()) > 0 ||
					StringUtils.parseIntSafe(goods.getOption4Cnt()) > 0 ||
					StringUtils.parseIntSafe(goods.getAddGoodsCnt()) > 0)
				{
					goodsLayout.setBackgroundResource(R.color.white);
					deleteButton.setVisibility(View.GONE);
				}
				else {
					// Defaults are restored first for reused holders; a simple goods item found in
					// the basket by isSameGoods then gets the bg_3 background and a delete button.
					deleteButton.setVisibility(View.GONE);
					goodsLayout.setBackgroundResource(R.color.white);
					for (ResGoods.Goods orderedGoods : OrderGoodsFragment.this.goodsList) {
						if (isSameGoods(goods, orderedGoods)) {
							deleteButton.setVisibility(View.VISIBLE);
							goodsLayout.setBackgroundResource(R.color.bg_3);
							break;
						}
					}
				}
			}

			/**
			 * Clearing focus first lets a basket name edit that is still in progress be saved by
			 * its focus listener before the basket changes.
			 */
			public void onClick(View v) {
				int viewId = v.getId();
				View focus = getActivity().getCurrentFocus();
				if (focus != null) {
					focus.clearFocus();
				}

				if (viewId == R.id.vg_bg) {
					// Only goods with status "1" can be added; any other status shows a message
					// and stops.
					if (goods.getOrdStatus().equals("1") == false) {
						Toast.makeText(MannaApp.getAppContext(), "품절 상품은 추가 할 수 없습니다.", Toast.LENGTH_SHORT).show();
						return;
					}

					// Goods with options go through the option dialog, and the rest are counted
					// directly. An item already in the basket with count 2 becomes 3 through
					// updateGoodsCount; an item not in it (0 + 1 = 1) is appended by addGoods.
					if (StringUtils.parseIntSafe(goods.getOption1Cnt()) > 0 
						|| StringUtils.parseIntSafe(goods.getOption2Cnt()) > 0 
						|| StringUtils.parseIntSafe(goods.getOption3Cnt()) > 0 
						|| StringUtils.parseIntSafe(goods.getOption4Cnt()) > 0 
						|| StringUtils.parseIntSafe(goods.getAddGoodsCnt()) > 0) {
						requester.requestGoodsOption(goods);
					}
					else {
						int goodsCount = getOrderedCount(goods) + 1;
						if (goodsCount == 1) {
							addGoods(goods);
						} else {
							updateGoodsCount(goods, goodsCount);
						}
					}
				}
				else if (viewId == R.id.tv_ord_status) {
					// Toggles between "1" and "2": status "1" requests "2", and any other status
					// requests "1". The false flag shows the confirmation first.
					requester.changeGoodsStatus(goods.getStGoodsNo(), goods.getOrdStatus().equals("1") ? "2" : "1", position, false);
				}
				else if (viewId == R.id.tv_delete) {
					// A count of 0 removes the matching basket entry.
					updateGoodsCount(goods, 0);
				}
			}

			private ChoiceGoodsViewHolder(View view) {
				super(view);
				goodsLayout = view.findViewById(R.id.vg_bg);
				thumbImage = view.findViewById(R.id.iv_thumb);
				nameText = view.findViewById(R.id.tv_goods_name);
				priceText = view.findViewById(R.id.tv_ord_price);
				statusText = view.findViewById(R.id.tv_ord_status);
				adultText = view.findViewById(R.id.tv_adult_yn);
				deleteButton = view.findViewById(R.id.tv_delete);
			}

		}

	}

	/**
	 * Renders the fragment's basket (goodsList) with editable names, counts and nested add-on
	 * lists.
	 */
	private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

		private class GoodsViewHolder extends RecyclerView.ViewHolder {

			private final EditText nameEdit;
			private final TextView countText;
			private final TextView priceText;
			private final ImageButton minusButton;
			private final ImageButton plusButton;
			private final RecyclerView optionRecycler;

			/**
			 * Created once in the holder's constructor and pointed at each bound goods item's
			 * add-on list in bind.
			 */
			private OptionAdapter optionAdapter;

			public void bind(final ResGoods.Goods goods, int position) {
				// The unit price is the order price plus the four option prices; 5000 + 500 + 0 +
				// 0 + 0 with count 2 shows 11000. Add-ons are priced separately by OptionAdapter.
				int price = StringUtils.parseIntSafe(goods.getOrdPrice()) +
						StringUtils.parseIntSafe(goods.getOption1Price()) +
						StringUtils.parseIntSafe(goods.getOption2Price()) +
						StringUtils.parseIntSafe(goods.getOption3Price()) +
						StringUtils.parseIntSafe(goods.getOption4Price());

				// Shows the edited name when there is one, otherwise the original name.
				nameEdit.setText(StringUtils.hasText(goods.getGoodsModName()) ? goods.getGoodsModName() : goods.getGoodsName());
				countText.setText("" + goods.getOrdCnt());
				priceText.setText(MoneyFormatter.formatAmount(price * goods.getOrdCnt()) + "원");

				optionRecycler.setAdapter(optionAdapter);
				optionRecycler.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
				optionAdapter.setOptions(goods.getAddGoodsList());

				// Edited names are stored in goodsModName on focus loss or Enter, and the OK
				// button later copies them into goodsName.
				nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == false) {
							goods.setGoodsModName(nameEdit.getText().toString());
						}
					}
				});

				nameEdit.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_ENTER) {
							goods.setGoodsModName(nameEdit.getText().toString());
							nameEdit.clearFocus();
							return true;
						}
						return false;
					}
				});

				minusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The count is read from the displayed text. Going down to 0 removes the
						// entry through updateGoodsCount.
						int count = StringUtils.parseIntSafe(countText.getText().toString());
						if (count <= 0) {
							return;
						}
						count--;
						countText.setText(StringUtils.intToString(count));
						updateGoodsCount(goods, count);
					}
				});

				plusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A resulting count of 1 means the goods was not in the basket, so it is
						// added instead of updated.
						int count = AppUtility.isEmptyValue(countText) ? 0 : StringUtils.parseIntSafe(countText.getText().toString());
						count++;
						if (count == 1) {
							addGoods(goods);
						} else {
							updateGoodsCount(goods, count);
						}
					}
				});
			}

			private GoodsViewHolder(View view) {
				super(view);
				nameEdit = view.findViewById(R.id.et_goods_name);
				countText = view.findViewById(R.id.tv_goods_cnt);
				priceText = view.findViewById(R.id.tv_goods_price);
				minusButton = view.findViewById(R.id.btn_minus);
				plusButton = view.findViewById(R.id.btn_plus);
				optionRecycler = view.findViewById(R.id.rv_goods_op_view);
				optionAdapter = new OptionAdapter();
			}
		}

		/**
		 * Fills the fragment's basket, not a list of its own; onActivityCreated calls it with the
		 * goods passed in the arguments.
		 */
		private void setGoods(ArrayList<ResGoods.Goods> goods) {
			goodsList.clear();
			if (goods != null) {
				noGoodsText.setVisibility(View.GONE);
				goodsList.addAll(goods);
			}

			notifyDataSetChanged();
		}

		/**
		 * Called after additions and removals, so the empty text follows the basket size.
		 */
		public void refresh() {
			notifyDataSetChanged();
			noGoodsText.setVisibility(goodsList.size() > 0 ? View.GONE : View.VISIBLE);
		}

		public void onBindViewHolder(GoodsViewHolder holder, int position) {
			holder.bind(goodsList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
		}

		public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_view, parent, false);
			return new GoodsViewHolder(view);
		}

		public int getItemCount() {
			return goodsList == null ? 0 : goodsList.size();
		}
	}

	/**
	 * Shows the add-on list of one basket entry. Because it holds that goods item's own list,
	 * changes made by updateOptionCount appear on the next notify.
	 */
	private class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

		private List<ResGoodsOption.Option> options;

		private class OptionViewHolder extends RecyclerView.ViewHolder {

			private final TextView nameText;
			private final TextView countText;
			private final TextView priceText;
			private final ImageButton minusButton;
			private final ImageButton plusButton;

			public void bind(final ResGoodsOption.Option option, int position) {
				// The line price is count times unit price, for example 2 × 300 = 600.
				int price = StringUtils.parseIntSafe(option.getOrdCnt()) * StringUtils.parseIntSafe(option.getOptionPrice());

				nameText.setText(option.getOptionName());
				countText.setText(option.getOrdCnt());
				priceText.setText(price + "원");

				minusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Counts are written into the shared add-on object through
						// updateOptionCount, and then all rows are redrawn.
						int count = StringUtils.parseIntSafe(countText.getText().toString());
						if (count <= 0) {
							return;
						}
						count--;
						countText.setText(StringUtils.intToString(count));
						updateOptionCount(option, count);
						notifyDataSetChanged();
					}
				});

				plusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int count = AppUtility.isEmptyValue(countText) ? 0 : StringUtils.parseIntSafe(countText.getText().toString());
						count++;
						countText.setText(StringUtils.intToString(count));
						updateOptionCount(option, count);
						notifyDataSetChanged();
					}
				});
			}

			private OptionViewHolder(View view) {
				super(view);
				nameText = view.findViewById(R.id.tv_goods_op_name);
				countText = view.findViewById(R.id.tv_goods_op_cnt);
				priceText = view.findViewById(R.id.tv_goods_op_price);
				minusButton = view.findViewById(R.id.btn_op_minus);
				plusButton = view.findViewById(R.id.btn_op_plus);
			}
		}

		/**
		 * Keeps a reference to the given list, not a copy.
		 */
		private void setOptions(ArrayList<ResGoodsOption.Option> options) {
			if (options != null) {
				this.options = options;
			}
			else {
				this.options = null;
			}

			notifyDataSetChanged();
		}

		public void onBindViewHolder(OptionViewHolder holder, int position) {
			if (options == null) {
				return;
			}

			holder.bind(options.get(position), position);
		}

		public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_op_view, parent, false);
			return new OptionViewHolder(view);
		}

		public int getItemCount() {
			return options == null ? 0 : options.size();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		goodsList = new ArrayList<>();

		// Adapters are created and attached before requestGroupList, so its reply and the goods
		// replies it triggers find them in place.
		groupAdapter = new GroupAdapter();
		choiceGoodsAdapter = new ChoiceGoodsAdapter();
		goodsAdapter = new GoodsAdapter();
		
		groupRecyclerView.setAdapter(groupAdapter);
		groupRecyclerView.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
		goodsRecyclerView.setAdapter(choiceGoodsAdapter);
		goodsRecyclerView.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));
		goodsViewRecyclerView.setAdapter(goodsAdapter);
		goodsViewRecyclerView.setLayoutManager(new LinearLayoutManager(MannaApp.getAppContext()));

		requester.requestGroupList();

		// Goods passed in the GOODS argument become the initial basket, and the choice list is
		// notified so that its highlights match.
		if (AppUtility.isEmptyValue(getArguments().getSerializable("GOODS")) == false) {
			ArrayList<ResGoods.Goods> orderedGoods = (ArrayList<ResGoods.Goods>) getArguments().getSerializable("GOODS");
			choiceGoodsAdapter.notifyDataSetChanged();
			goodsAdapter.setGoods(orderedGoods);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. The goods chosen in the dialog is merged into the basket, or
		// appended with count 1, by addGoods; missing extras end in the logged exception.
		if (resultCode == -1) {
			try {
				addGoods((ResGoods.Goods) data.getExtras().getSerializable("GOODS"));
			} catch (Exception e) {
				AppLogger.logError(tag, "onActivityResult", e);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the FILE_DOWN config there is no thumbnail prefix, so the activity is finished
		// after the error message.
		stCode = getArguments().getString("ST_CODE");
		statusKeys = getResources().getStringArray(R.array.goods_status_key);
		// Lines up with statusKeys by index; the third label is the fallback for any other status.
		statusLabels = new String[]{"품절", "판매", "품절"};
		Config config = ConfigCacheManager.getInstance().getConfigByName("FILE_DOWN");
		if (config == null) {
			Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
		else {
			StringBuilder builder = new StringBuilder();
			builder.append(config.getUrl());
			builder.append(config.getColumn6());
			imageBaseUrl = builder.toString();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only looks up views and wires the two buttons; adapters and data are set up later in
		// onActivityCreated.
		View view = inflater.inflate(R.layout.fragment_order_detail_goods, container, false);

		groupRecyclerView = view.findViewById(R.id.rv_goods_group);
		goodsRecyclerView = view.findViewById(R.id.rv_goods);
		goodsViewRecyclerView = view.findViewById(R.id.rv_goods_view);
		noItemsText = view.findViewById(R.id.tvNoItems);
		noGoodsText = view.findViewById(R.id.tv_goods_no_items);
		optionLayout = view.findViewById(R.id.bg_goods_view_in);
		toggleButton = view.findViewById(R.id.btn_goods_view);
		view.findViewById(R.id.btn_ok).setOnClickListener(this);
		view.findViewById(R.id.btn_goods_view).setOnClickListener(this);

		return view;
	}

	public void onClick(View v) {
		final int viewId = v.getId();

		if (viewId == R.id.btn_ok) {
			// Clearing focus first makes a pending name edit save into goodsModName before the
			// basket is returned.
			View focus = getActivity().getCurrentFocus();
			if (focus != null) {
				focus.clearFocus();
			}

			Intent intent = new Intent();
			intent.putExtra("GOODS", goodsList);
			// Each edited name replaces goodsName, so the caller sees the names the user typed.
			for (ResGoods.Goods goods : goodsList) {
				goods.setGoodsName(StringUtils.hasText(goods.getGoodsModName()) ? goods.getGoodsModName() : goods.getGoodsName());
			}
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}

		if (viewId == R.id.btn_goods_view) {
			// Toggles the basket panel, then sets the button label from the new visibility.
			optionLayout.setVisibility(optionLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			toggleButton.setText(optionLayout.getVisibility() == View.GONE ? "상품보기" : "상품가리기");
		}
	}

	/**
	 * The argument keys ST_CODE and GOODS are read back in onCreate and onActivityCreated.
	 */
	public static OrderGoodsFragment newInstance(String stCode, ArrayList<ResGoods.Goods> orderedGoods) {
		OrderGoodsFragment orderGoodsFragment = new OrderGoodsFragment();
		Bundle args = new Bundle();
		args.putString("ST_CODE", stCode);
		args.putSerializable("GOODS", orderedGoods);
		orderGoodsFragment.setArguments(args);
		return orderGoodsFragment;
	}

	/**
	 * Returns the ordCnt of the first basket entry that isSameGoods matches, or 0 when none
	 * matches or the basket is empty.
	 */
	private int getOrderedCount(ResGoods.Goods goods) {
		if (AppUtility.isEmptyList(goodsList) == false) {
			for (ResGoods.Goods orderedGoods : goodsList) {
				if (isSameGoods(goods, orderedGoods)) {
					return orderedGoods.getOrdCnt();
				}
			}
		}

		return 0;
	}

	/**
	 * The rule depends on b. If b has no store goods number, or "0", only ordGoodsNo is compared;
	 * otherwise the store goods number and all four option numbers must be equal. A b with
	 * stGoodsNo "0" and ordGoodsNo "7" matches any a whose ordGoodsNo is "7".
	 */
	private boolean isSameGoods(ResGoods.Goods a, ResGoods.Goods b) {
		if (StringUtils.hasText(b.getStGoodsNo()) == false || "0".equals(b.getStGoodsNo())) {
			if (StringUtils.isEqual(a.getOrdGoodsNo(), b.getOrdGoodsNo())) {
				return true;
			}
		}
		else if (StringUtils.isEqual(a.getStGoodsNo(), b.getStGoodsNo())
				&& StringUtils.isEqual(a.getOption1No(), b.getOption1No())
				&& StringUtils.isEqual(a.getOption2No(), b.getOption2No())
				&& StringUtils.isEqual(a.getOption3No(), b.getOption3No())
				&& StringUtils.isEqual(a.getOption4No(), b.getOption4No())) {
			return true;	
		}

		return false;
	}

	private String getStatusText(String status) {
		// A status equal to neither key gets statusLabels[2].
		return statusKeys[0].equals(status) ? statusLabels[0] : statusKeys[1].equals(status) ? statusLabels[1] : statusLabels[2];
	}

	private void updateGoodsCount(ResGoods.Goods goods, int count) {
		// Only the first match is changed, and the loop breaks right after it, so the removal is
		// not followed by further iteration. A removal refreshes both lists, so the choice row
		// loses its highlight.
		for (ResGoods.Goods orderedGoods : goodsList) {
			if (isSameGoods(goods, orderedGoods)) {
				if (count == 0) {
					goodsList.remove(orderedGoods);
					goodsAdapter.refresh();
					choiceGoodsAdapter.notifyDataSetChanged();
				}
				else {
					orderedGoods.setOrdCnt(count);
					goodsAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	private void updateOptionCount(ResGoodsOption.Option option, int count) {
		// Finds the basket goods by comparing the concatenated stGoodsNo and ordGoodsNo strings,
		// then the add-on by stGoodsOpNo plus addGoodsNo. Count 0 removes the add-on and any other
		// count sets it; returning right after the change keeps the loop from running past the
		// removal.
		for (ResGoods.Goods goods : goodsList) {
			if (StringUtils.isEqual((goods.getStGoodsNo() + goods.getOrdGoodsNo()), (option.getStGoodsNo() + option.getOrdGoodsNo())) == false) {
				continue;
			}

			for (ResGoodsOption.Option orderedOption : goods.getAddGoodsList()) {
				if (StringUtils.isEqual((orderedOption.getStGoodsOpNo() + orderedOption.getAddGoodsNo()), (option.getStGoodsOpNo() + option.getAddGoodsNo()))) {
					if (count == 0) {
						goods.getAddGoodsList().remove(orderedOption);
					}
					else {
						orderedOption.setOrdCnt(StringUtils.intToString(count));
					}
					goodsAdapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}

	private void refreshGoods() {
		// With no group, or a group without a number, the ungrouped goods are loaded; otherwise
		// the selected group's goods.
		if (groupAdapter.getSelectedGroup() == null || StringUtils.hasText(groupAdapter.getSelectedGroup().getGrpNo()) == false) {
			requester.requestGoodsWithoutGroup();
		}
		else {
			requester.requestGoodsList(groupAdapter.getSelectedGroup().getGrpNo());
		}
	}

	private void addGoods(ResGoods.Goods goods) {
		// A goods item already found by isSameGoods keeps its count, and a non-empty add-on list
		// replaces the stored one. Otherwise the passed object itself is appended with ordCnt 1,
		// so later edits change that same object.
		for (ResGoods.Goods orderedGoods : goodsList) {
			if (isSameGoods(goods, orderedGoods)) {
				if (goods.getAddGoodsList().size() > 0) {
					orderedGoods.setAddGoodsList(goods.getAddGoodsList());
				}
				goodsAdapter.refresh();
				choiceGoodsAdapter.notifyDataSetChanged();
				return;
			}
		}

		goods.setOrdCnt(1);
		goodsList.add(goods);
		choiceGoodsAdapter.notifyDataSetChanged();
		goodsAdapter.refresh();
	}
}
