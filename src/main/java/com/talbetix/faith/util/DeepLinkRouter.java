/*
 * Maps a link name and an optional value to the screen they open, with one private opener per name
 * that route dispatches to. The singleton keeps one fromOutside flag, and every opener reads it to
 * add FLAG_ACTIVITY_NEW_TASK. route writes the flag only when it is called with true, so the
 * setting carries over to later calls. Some openers pass data as Intent extras and others through
 * ValueStore keys that the target screen reads. Several open nothing unless getUserOrLogin returns
 * a user.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talbetix.faith.activity.aaparty.AApartyListXqActivity;
import com.talbetix.faith.activity.bzq.BZQMain;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterActivity1;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterManagerActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterNoteActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowFriendActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowNoteActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowTalkOrXqActivity;
import com.talbetix.faith.activity.friendborrowfriend.aacollect.FriendAACollectXqActivity;
import com.talbetix.faith.activity.settingcenter.FundDetailCenterActivity;
import com.talbetix.faith.activity.tuhao.TuHaoBlankNoteListActivity;
import com.talbetix.faith.activity.tuhao.TuHaoBlankNoteMyListSetActivity;
import com.talbetix.faith.activity.tuhao.TuHaoIOUDetailsActivity;
import com.talbetix.faith.activity.webview.YXBGENWebView;
import com.talbetix.faith.activity.xfq.XFQMainActivity;
import com.talbetix.faith.activity.xfq.XFQMyOrderActivity;
import com.talbetix.faith.activity.xfq.XFQMyOrderDetailActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.User;

public class DeepLinkRouter {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static DeepLinkRouter INSTANCE = new DeepLinkRouter();
    /**
     * Read by every opener. True means the caller may not be an Activity, so starts must go into a
     * new task.
     */
    private boolean fromOutside;

    private DeepLinkRouter() {

    }

    public static DeepLinkRouter getInstance() {
        return INSTANCE;
    }

    private void openMyOrder(Context context) {
        Intent intent = new Intent(context, XFQMyOrderActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a context that is
        // not an Activity, such as the application context.
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Hands off to WebPageLauncher with only the outside flag; value is not read.
     */
    private void openCredit(Context context, String value) {
        WebPageLauncher.getInstance(context).openWebPageNoCookie(fromOutside);
    }

    /**
     * Opens value in the in-app web view with its title bar shown, after the URL passes through
     * UrlBuilder.appendParams with an empty extra.
     */
    private void openWebPage(String value, Context context) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(value, ""));
        intent.putExtra("SHOW_TITLE", true);
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the list with no extras.
     */
    private void openTuHaoList(Context context) {
        Intent tuHaoIntent = new Intent(context, TuHaoBlankNoteListActivity.class);
        if (fromOutside) {
            tuHaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(tuHaoIntent);
    }

    /**
     * value is accepted but not read, so the screen opens with no extras.
     */
    private void openFriendBorrow(Context context, String value) {
        Intent friendBorrowIntent = new Intent(context, FriendBorrowFriendActivity.class);
        if (fromOutside) {
            friendBorrowIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(friendBorrowIntent);
    }

    /**
     * Same as openWebPage, except the web view is told to hide its title.
     */
    private void openWebPageNoTitle(String value, Context context) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(value, ""));
        intent.putExtra("SHOW_TITLE", false);
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openBZQMain(Context context, String value) {
        Intent intent = new Intent(context, BZQMain.class);
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends an implicit VIEW intent, so the system picks which installed app opens the link. If no
     * app can, startActivity throws ActivityNotFoundException.
     */
    private void openUrl(String value, Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        value.contains("?");
        Uri url = Uri.parse(UrlBuilder.appendParams(value, ""));
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setData(url);
        context.startActivity(intent);
    }

    /**
     * As in openBZQMain and openFundDetail, value is accepted but unused.
     */
    private void openMall(Context context, String value) {
        Intent intent = new Intent(context, XFQMainActivity.class);
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openFundDetail(Context context, String value) {
        Intent intent = new Intent(context, FundDetailCenterActivity.class);
        if (fromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates to WebPageLauncher, passing value and the outside flag.
     */
    private void openGoodsDetail(Context context, String value) {
        WebPageLauncher.getInstance(context).openProductPage(value + "", fromOutside);
    }

    /**
     * Needs a value and a user. The parsed ID and the user's token go into ValueStore for the
     * target screen rather than into the intent.
     */
    private void openAAParty(Context context, String value) {
        User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
        if (value != null && user != null) {
            // A non-numeric value throws NumberFormatException here, before anything is stored or
            // opened.
            ValueStore.getInstance().put("AAPartyAAActivityID", Integer.valueOf(value));
            ValueStore.getInstance().put("AAPartyUserToken", user.getYxbToken());
            Intent intent = new Intent(context, AApartyListXqActivity.class);
            if (fromOutside) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * value is parsed as the tab index for topIndex. A null or non-numeric value throws
     * NumberFormatException before anything opens.
     */
    private void openMyLoan(Context context, String value) {
        Intent intentMy = new Intent(context, FriendBorrowCenterActivity1.class);
        intentMy.putExtra("topIndex", Integer.valueOf(value));
        if (fromOutside) {
            intentMy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentMy);
    }

    /**
     * value must be a numeric note ID, which is passed as the BlankNoteID extra.
     */
    private void openTuHaoIou(Context context, String value) {
        Intent alipaysh = new Intent(context, TuHaoIOUDetailsActivity.class);
        alipaysh.putExtra("BlankNoteID", Integer.valueOf(value));
        if (fromOutside) {
            alipaysh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(alipaysh);
    }

    /**
     * Wraps the numeric ID from value in a new BlankNoteData that has only its ID set, and sends
     * the whole object as the BlankNoteData extra.
     */
    private void openTuHaoNoteSet(Context context, String value) {
        BlankNoteData data = new BlankNoteData();
        Intent alipaysh = new Intent(context,
                TuHaoBlankNoteMyListSetActivity.class);
        data.setBlankNoteID(Integer.valueOf(value));
        alipaysh.putExtra("BlankNoteData", data);
        if (fromOutside) {
            alipaysh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(alipaysh);
    }

    /**
     * value holds a type and a loan ID joined by '&'. Type "1" opens the manager screen and any
     * other type opens the note screen, with the ID passed as a string. For example, "1&305" opens
     * the manager screen with loanID "305".
     */
    private void openAALoan(Context context, String value) {
        User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
        // A null value becomes an empty array, so the length check rejects it and nothing opens.
        String[] split = value == null ? new String[0] : value.split("&");
        if (split.length > 1 && user != null) {
            String type = split[0];
            String id = split[1];
            Intent aaloan;
            if ("1".equals(type)) {
                aaloan = new Intent(context, FriendBorrowCenterManagerActivity.class);
            } else {
                aaloan = new Intent(context, FriendBorrowCenterNoteActivity.class);
            }
            aaloan.putExtra("loanID", id + "");
            if (fromOutside) {
                aaloan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(aaloan);
        }
    }

    /**
     * value needs at least four '&'-separated parts: part 0 is isLoaner, part 2 the loan ID and
     * part 3 a numeric friend type, while part 1 is not read. For example, "1&x&88&2" gives
     * isLoaner "1", loanID "88" and loanFriendType 2.
     */
    private void openLoanDetail(Context context, String value) {
        String[] loanDetail = value == null ? new String[0] : value.split("&");
        User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
        if (loanDetail.length > 3 && user != null) {
            Intent intent = new Intent(context,
                    FriendBorrowTalkOrXqActivity.class);
            String isLoaner = loanDetail[0];
            String loanID = loanDetail[2];
            // Parsing happens before startActivity, so a non-numeric part 3 throws and nothing
            // opens.
            int loanFriendType = Integer.valueOf(loanDetail[3]);

            intent.putExtra("isLoaner", isLoaner);
            intent.putExtra("loanFriendType", loanFriendType);
            intent.putExtra("loanID", loanID);
            intent.putExtra("isLoanDialogActivity", true);

            if (fromOutside) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Skips null or empty values. Otherwise a CommerceOrder that carries only the parsed order ID
     * goes into ValueStore for the detail screen to read.
     */
    private void openOrderDetail(Context context, String value) {
        if (!TextUtils.isEmpty(value)) {
            CommerceOrder commerceOrder = new CommerceOrder();
            commerceOrder.setOrderID(Integer.valueOf(value));
            ValueStore.getInstance().put("CommerceOrder", commerceOrder);
            Intent intent = new Intent(context, XFQMyOrderDetailActivity.class);
            if (fromOutside) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Stores the parsed loan ID under borrowCenterLoanId in ValueStore before opening the note
     * screen. Needs both a value and a user.
     */
    private void openLoan2(Context context, String value) {
        User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
        if (value != null && user != null) {
            int id = Integer.valueOf(value);
            ValueStore.getInstance().put("borrowCenterLoanId", id);
            Intent borrowCenterIntent = new Intent(context, FriendBorrowNoteActivity.class);
            if (fromOutside) {
                borrowCenterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(borrowCenterIntent);
        }
    }

    /**
     * Passes value unparsed as the recordID extra, so any non-null string opens the screen once a
     * user exists.
     */
    private void openAAPay(Context context, String value) {
        User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
        if (value != null && user != null) {
            Intent intent = new Intent(context, FriendAACollectXqActivity.class);
            intent.putExtra("recordID", value);
            if (fromOutside) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Names are matched exactly and case-sensitively, and an unknown name opens nothing. A false
     * isFromOutside leaves the flag as an earlier call set it.
     */
    public void route(Context context, String name, String value, boolean isFromOutside) {
        if (isFromOutside) {
            this.fromOutside = isFromOutside;
        }

        if ("AA".equals(name)) {
            openAAParty(context, value);
        } else if ("TuHao".equals(name)) {
            openTuHaoList(context);
        } else if ("Neiqian1".equals(name)) {
            openWebPage(value, context);
        } else if ("Neiqian2".equals(name)) {
            openWebPageNoTitle(value, context);
        } else if ("Web".equals(name)) {
            openUrl(value, context);
        } else if ("MyOrder".equals(name)) {
            openMyOrder(context);
        } else if ("GoodsDetail".equals(name)) {
            openGoodsDetail(context, value);
        } else if ("FundDetail".equals(name)) {
            openFundDetail(context, value);
        } else if ("Mall".equals(name)) {
            openMall(context, value);
        } else if ("Earning".equals(name)) {
            openBZQMain(context, value);
        } else if ("Loan".equals(name)) {
            openFriendBorrow(context, value);
        } else if ("Credit".equals(name)) {
            openCredit(context, value);
        } else if ("aaLoan".equals(name)) {
            openAALoan(context, value);
        } else if ("TuHao2".equals(name)) {
            openTuHaoIou(context, value);
        } else if ("myLoan".equals(name)) {
            openMyLoan(context, value);
        } else if ("order".equals(name)) {
            openOrderDetail(context, value);
        } else if ("loan2".equals(name)) {
            openLoan2(context, value);
        } else if ("aaPay".equals(name)) {
            openAAPay(context, value);
        } else if ("loanDetail".equals(name)) {
            openLoanDetail(context, value);
        } else if ("TuHao3".equals(name)) {
            openTuHaoNoteSet(context, value);
        }
    }
}
