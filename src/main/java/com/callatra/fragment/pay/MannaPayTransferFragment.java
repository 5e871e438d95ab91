/*
 * Lets the signed-in account send a pay transfer to a target that arrives in the launching intent
 * together with an order number. On start it shows the account's own balance. When the flavor
 * check `AppFlavor.isAccountTypeSeven()` passes, it asks for the Hd account balance with the
 * session Hd code; otherwise it asks for the Super account balance with the Br code. For target
 * types other than "5" it also fetches the target's balance. Each lookup goes through a
 * `TransferRequester` method that sends a TCP packet and fills a text field from the callback. The
 * transfer button validates the input, asks for confirmation, then `submitTransfer` sends a
 * "│"-joined payload and closes the host on success.
 */
package com.callatra.fragment.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.dto.TaxInfo;
import com.callatra.entity.packet.ResHdBankAccount;
import com.callatra.entity.packet.ResMannaPayTransfer;
import com.callatra.entity.packet.ResStInfo;
import com.callatra.entity.packet.ResSuperBankAccount;
import com.callatra.entity.packet.ResWkInfo;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.LoadingPopups;
import com.callatra.util.MoneyFormatter;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseFragment;

public class MannaPayTransferFragment extends BaseFragment
{
	/**
	 * Session singleton, set only after the intent check in onCreate passes; it supplies the
	 * source codes for both the balance lookup and the transfer payload.
	 */
	private SessionStore account;

	private View.OnClickListener clickListener = v -> {
		onButtonClick(v);
	};

	/**
	 * Labels for target types, filled by loadKeyArray and indexed by tgtType minus one in
	 * showTransferTarget.
	 */
	private String[] transferKeys;

	/**
	 * Target and order number both come from intent extras; onCreate ends the activity when either
	 * is empty, and every later step assumes both are set.
	 */
	private ResMannaPayTransfer.MannaPayTransfer transfer;
	private String orderNo;

	private TextView categoryText;
	private TextView codeText;
	private TextView nameText;
	private EditText moneyInput;
	private EditText passwordInput;
	private EditText memoInput;
	private ViewGroup targetCashLayout;
	private TextView mannaPayText;
	private TextView targetMannaPayText;

	/**
	 * One requester lives as long as the fragment, so its inProgress flag carries across repeated
	 * button presses.
	 */
	private TransferRequester requester = new TransferRequester();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		transfer = (ResMannaPayTransfer.MannaPayTransfer) getActivity().getIntent().getSerializableExtra("MANNA_PAY_TRANSFER");
		orderNo = getActivity().getIntent().getStringExtra("ORDER_NO");

		if(AppUtility.isEmptyValue(transfer) || AppUtility.isEmptyString(orderNo))
		{
			// Returning here leaves account unset; finish only asks the activity to close, so
			// onActivityCreated repeats the same check before touching any of this state.
			getActivity().finish();
			return;
		}

		account = SessionStore.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_manna_pay_transfer, container, false);
		view.findViewById(R.id.btn_transfer).setOnClickListener(clickListener);

		mannaPayText = (TextView) view.findViewById(R.id.tv_manna_pay);
		passwordInput = (EditText) view.findViewById(R.id.et_pin_password);
		categoryText = (TextView) view.findViewById(R.id.tv_gubun);
		nameText = (TextView) view.findViewById(R.id.tv_name);
		moneyInput = (EditText) view.findViewById(R.id.et_money);
		codeText = (TextView) view.findViewById(R.id.tv_code);
		targetMannaPayText = (TextView) view.findViewById(R.id.tv_target_manna_pay);
		memoInput = (EditText) view.findViewById(R.id.et_memo);
		targetCashLayout = (ViewGroup) view.findViewById(R.id.vg_target_cash);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Same guard as onCreate; without it the lookups below would read a null transfer and a
		// null account.
		if(AppUtility.isEmptyValue(transfer) || AppUtility.isEmptyString(orderNo))
		{
			return;
		}

		// Must run before showTransferTarget, which indexes into transferKeys.
		loadKeyArray();

		if(AppFlavor.isAccountTypeSeven())
		{
			// Passing true routes the returned cash to mannaPayText, the account's own balance.
			requester.requestHdBankAccount(true, account.getHdCode());
		}
		else
		{
			requester.requestSuperBankAccount(true, account.getBrCode());
		}

		// The target cash row is made visible, and its balance requested, only for types other
		// than "5".
		if(!"5".equals(transfer.getTgtType()))
		{
			targetCashLayout.setVisibility(View.VISIBLE);
			loadTargetInfo();
		}

		showTransferTarget();
		AppFlavor.showPinRequired(getActivity());
	}

	public void loadKeyArray()
	{
		transferKeys = getResources().getStringArray(R.array.manna_pay_transfer_key);
	}

	public void showTransferTarget()
	{
		categoryText.setEnabled(false);
		codeText.setEnabled(false);
		nameText.setEnabled(false);
		codeText.setText(transfer.getTgtCode());
		nameText.setText(transfer.getTgtName());
		// tgtType must parse to 1 through transferKeys.length: "1" selects transferKeys[0], "4"
		// selects transferKeys[3].
		categoryText.setText(transferKeys[StringUtils.parseIntSafe(transfer.getTgtType()) - 1]);
	}

	/**
	 * Each known type maps to one lookup whose result goes to the target field. Types "1" and "2"
	 * reuse the own-balance requests with isAccount false; any other value sends nothing.
	 */
	private void loadTargetInfo()
	{
		if("1".equals(transfer.getTgtType()))
		{
			requester.requestHdBankAccount(false, transfer.getTgtCode());
		}
		else if("2".equals(transfer.getTgtType()))
		{
			requester.requestSuperBankAccount(false, transfer.getTgtCode());
		}
		else if("3".equals(transfer.getTgtType()))
		{
			requester.requestFranchiseeInfo(false, transfer.getTgtCode());
		}
		else if("4".equals(transfer.getTgtType()))
		{
			requester.requestWkInfo(transfer.getTgtCode());
		}
	}

	/**
	 * Checks stop at the first failure and focus that field. The PIN length must be 4 to 15
	 * inclusive, so "123" fails and "1234" passes. The amount only has to contain text. The memo
	 * is limited by the "max:200" rule, and no toast is shown here for it.
	 */
	private boolean validateInput()
	{
		int length = passwordInput.getText().toString().length();
		if(length < 4 || length > 15)
		{
			passwordInput.requestFocus();
			Toast.makeText(MannaApp.getAppContext(), R.string.manage_account_error_password, Toast.LENGTH_SHORT).show();
			return false;
		}

		if(!StringUtils.hasText(moneyInput.getText().toString()))
		{
			moneyInput.requestFocus();
			Toast.makeText(MannaApp.getAppContext(), R.string.manage_account_error_money, Toast.LENGTH_SHORT).show();
			return false;
		}

		if(!InputValidator.validate(memoInput.getText().toString(), "메세지 내용", "max:200"))
		{
			memoInput.requestFocus();
			return false;
		}

		return true;
	}

	private void onButtonClick(View v)
	{
		int buttonId = v.getId();

		// Briefly disables the pressed view so a quick double tap does not open two confirmation
		// dialogs.
		LoadingPopups.disableTemporarily(v);

		if(buttonId == R.id.btn_transfer)
		{
			if(!validateInput()) return;

			AlertDialog.Builder transferConfirmDialog = new AlertDialog.Builder(getActivity());
			transferConfirmDialog.setMessage(R.string.manage_account_question_transfer);
			// Only the positive button leads on to submitTransfer; cancel just closes the dialog.
			transferConfirmDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
				onTransferConfirmed(dialog, which);
			});
			transferConfirmDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
				dialog.dismiss();
			});
			transferConfirmDialog.show();
		}
	}

	private void onTransferConfirmed(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// Duplicate submits are blocked inside submitTransfer, not here.
		requester.submitTransfer();
	}

	private void setMannaPayText(String value)
	{
		// The server sends cash as a raw string; MoneyFormatter turns it into display text.
		mannaPayText.setText(MoneyFormatter.format(value));
	}

	private void setTargetMannaPayText(String value)
	{
		targetMannaPayText.setText(MoneyFormatter.format(value));
	}

	/**
	 * Each request takes a fresh count from MessageHelper.nextTcpCount and passes the same value
	 * both into buildRequest and to sendTcp. The network callbacks hand their parsed results back
	 * to the fragment's text setters.
	 */
	private class TransferRequester
	{
		// Guards against submitting a second transfer while one is pending
		private boolean inProgress = false;

		/**
		 * The isAccount flag picks the field to fill: true for the own balance, false for the
		 * target. The first list entry's cash is shown only when outCode is "1" and the list is
		 * non-empty; otherwise nothing changes.
		 */
		private void requestHdBankAccount(final boolean isAccount, String brCode)
		{
			String count = MessageHelper.nextTcpCount();
			final String packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_11_V01", brCode +"│", count);

			TcpManager.getInstance().sendTcp(count, packet, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String packet)
				{
					// handleResponse updates views, so it is run through runOnUi rather than
					// directly in the callback.
					runOnUi(() -> handleResponse(packet, isAccount));
				}
				@Override
				public void onFailure(String packet)
				{
					// On failure, the progress indicator is hidden and the packet is passed to
					// ToastTask so the user sees the failure.
					hideProgress();
					try
					{
						MessageHelper.ToastTask toast = new MessageHelper.ToastTask();
						toast.execute(packet);
					} catch(Exception e)
					{
						e.printStackTrace();
					}
				}

				private void handleResponse(String packet, boolean isAccount)
				{
					try
					{
						hideProgress();
						ResHdBankAccount bankAccount = JsonParser.getInstance().fromJson(packet, ResHdBankAccount.class);
						if(bankAccount != null && !AppUtility.isEmptyList(bankAccount.getHdBankAccountList()) && "1".equals(bankAccount.getOutCode()))
						{
							ResHdBankAccount.HdBankAccount accountInfo = bankAccount.getHdBankAccountList().get(0);

							if(isAccount) {
								setMannaPayText(accountInfo.getCashHd());
							}
							else {
								setTargetMannaPayText(accountInfo.getCashHd());
							}
						}
					} catch(Exception e)
					{
						e.printStackTrace();
						hideProgress();
					}
				}
			});
		}

		/**
		 * Used for target type "3". A result is shown only when outCode is "1" and stList holds
		 * exactly one entry. Any other outCode toasts the server's outMsg.
		 */
		private void requestFranchiseeInfo(final boolean isAccount, String brCode)
		{
			String count = MessageHelper.nextTcpCount();
			final String packet = JsonParser.getInstance().buildRequest("AAD1", "ST05_04_V01", brCode + "│", count);

			TcpManager.getInstance().sendTcp(count, packet, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String packet)
				{
					runOnUi(() -> handleResponse(packet, isAccount));
				}
				@Override
				public void onFailure(String packet)
				{
					hideProgress();
					MessageHelper.ToastTask toast = new MessageHelper.ToastTask();
					toast.execute(packet);
				}
				private void handleResponse(String packet, boolean isAccount)
				{
					try
					{
						ResStInfo resStInfo = JsonParser.getInstance().fromJson(packet, ResStInfo.class);
						if("1".equals(resStInfo.getOutCode()))
						{
							if(resStInfo.getStList().size() == 1)
							{
								TaxInfo info = resStInfo.getStList().get(0);
								if(isAccount) {
									setMannaPayText(info.getCashSt());
								}
								else {
									setTargetMannaPayText(info.getCashSt());
								}
							}
						}
						else
						{
							Toast.makeText(MannaApp.getAppContext(), resStInfo.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e)
					{
						AppLogger.logError(tag, "getFranchiseeInfo succ", e);
						Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally
					{
						// The finally block hides progress on every path, including parse errors.
						hideProgress();
					}
				}
			});
		}

		/**
		 * Unlike the Hd lookup, this request shows progress itself. It serves both the own Super
		 * account and type "2" targets.
		 */
		private void requestSuperBankAccount(final boolean isAccount, String brCode)
		{
			showProgress();

			String count = MessageHelper.nextTcpCount();
			final String packet = JsonParser.getInstance().buildRequest("AAD1", "ST06_04_V01", brCode +"│", count);

			TcpManager.getInstance().sendTcp(count, packet, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String packet)
				{
					runOnUi(() -> handleResponse(packet, isAccount));
				}
				@Override
				public void onFailure(String packet)
				{
					hideProgress();
					try
					{
						MessageHelper.ToastTask toast = new MessageHelper.ToastTask();
						toast.execute(packet);
					} catch(Exception e)
					{
						e.printStackTrace();
					}
				}

				private void handleResponse(String packet, boolean isAccount)
				{
					try
					{
						hideProgress();
						ResSuperBankAccount bankAccount = JsonParser.getInstance().fromJson(packet, ResSuperBankAccount.class);
						if(bankAccount != null && !AppUtility.isEmptyList(bankAccount.getSuperBankAccountList()) && "1".equals(bankAccount.getOutCode()))
						{
							ResSuperBankAccount.SuperBankAccount accountInfo = bankAccount.getSuperBankAccountList().get(0);

							if(isAccount) {
								setMannaPayText(accountInfo.getCashBr());
							}
							else {
								setTargetMannaPayText(accountInfo.getCashBr());
							}
						}
						else
						{
							Toast.makeText(MannaApp.getAppContext(), bankAccount.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e)
					{
						e.printStackTrace();
						hideProgress();
					}
				}
			});
		}

		/**
		 * Used for target type "4"; the result always goes to the target field.
		 */
		private void requestWkInfo(String wkCode)
		{
			showProgress();

			String count = MessageHelper.nextTcpCount();
			final String packet = JsonParser.getInstance().buildRequest("CMM6", "", wkCode + "│", count);

			TcpManager.getInstance().sendTcp(count, packet, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String packet)
				{
					runOnUi(() -> handleResponse(packet));
				}
				@Override
				public void onFailure(String packet)
				{
					hideProgress();
					MessageHelper.ToastTask toast = new MessageHelper.ToastTask();
					toast.execute(packet);
				}
				private void handleResponse(String packet)
				{
					try
					{
                        hideProgress();

                        ResWkInfo response = JsonParser.getInstance().fromJson(packet, ResWkInfo.class);
                        if (!AppUtility.isEmptyValue(response) && !AppUtility.isEmptyList(response.getWkInfoList()) && "1".equals(response.getOutCode()))
                        {
                        	ResWkInfo.WkInfo wk = response.getWkInfoList().get(0);
                            setTargetMannaPayText(wk.getCashWk());
                        }
					} catch(Exception e)
					{
						hideProgress();
					}
				}
			});
		}

		/**
		 * Payload order is PIN, source type, source code, target type, target code, "1005",
		 * amount, order number, memo, each followed by "│". For example, PIN 1234 with amount
		 * 50000 on a non-seven flavor gives "1234│2│<Br
		 * code>│<tgtType>│<tgtCode>│1005│50000│<orderNo>│<memo>│".
		 */
		private void submitTransfer()
		{
			// The flag is set before sending and cleared on failure or in finally. A second
			// confirm while a transfer is pending only shows a toast.
			if(inProgress)
			{
				MessageHelper.showToast("송금요청 처리중입니다.");
				return;
			}

			inProgress = true;

			showProgress();

			// Fields are joined with the "│" delimiter expected by the server
			StringBuilder sbData = new StringBuilder();
			sbData.append(passwordInput.getText().toString() + "│");
			// Source type "1" goes with the Hd code and "2" with the Br code, matching the balance
			// lookup chosen in onActivityCreated.
			if(AppFlavor.isAccountTypeSeven()) {
				sbData.append("1│");
				sbData.append(account.getHdCode() + "│");
			} else {
				sbData.append("2│");
				sbData.append(account.getBrCode() + "│");
			}
			sbData.append(transfer.getTgtType() + "│");
			sbData.append(transfer.getTgtCode() + "│");
			sbData.append("1005│");
			sbData.append(moneyInput.getText().toString() + "│");
			sbData.append(orderNo + "│");
			sbData.append(memoInput.getText().toString() + "│");

			String countTcp = MessageHelper.nextTcpCount();
			final String packet = JsonParser.getInstance().buildRequest("AAD1", "SY01_03_V04", sbData.toString(), countTcp);

			TcpManager.getInstance().sendTcp(countTcp, packet, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(String packet)
				{
					runOnUi(() -> handleResponse(packet));
				}
				@Override
				public void onFailure(String packet)
				{
					hideProgress();
					MessageHelper.ToastTask toast = new MessageHelper.ToastTask();
					toast.execute(packet);
					inProgress = false;
				}

				private void handleResponse(String packet)
				{
					try
					{
						ResponseHeader response = JsonParser.getInstance().fromJson(packet, ResponseHeader.class);
						// As in the lookups, outCode "1" means success; any other code shows the
						// server's message and keeps the screen open for another try.
						if("1".equals(response.getOutCode()))
						{
							Toast.makeText(MannaApp.getAppContext(), R.string.setting_system_complete, Toast.LENGTH_SHORT).show();
							// closeHost is called only on success; the finally block still clears
							// inProgress.
							closeHost();
						}
						else
						{
							Toast.makeText(MannaApp.getAppContext(), response.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e)
					{
						AppLogger.logError(tag, "transferMannaPay succ", e);
						Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally
					{
						hideProgress();
						inProgress = false;
					}
				}
			});
		}
	}
}
