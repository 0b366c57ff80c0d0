/*
 * Builds the app's pop-up dialogs as static factory calls: each one inflates a layout or makes
 * buttons in code, fills in the text, wires the click handlers to a caller-supplied listener,
 * sizes the window and shows it. Most of them return the Dialog. Several return null early when
 * the context is null or the content is empty. Every variant keeps its Dialog in a local variable
 * except the countdown alert, which shares static fields with a static Handler that ticks once a
 * second and finally dismisses it. The helpers dip2px and getScreenWidth turn dp values and screen
 * size into pixel widths for almost every dialog.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.hedgehog.ratingbar.RatingBar;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PrivateUrlEntity;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.inter.DownMenuCallback;
import com.evtevik.feichangyunke.ui.activity.XieYiActivity;
import com.evtevik.feichangyunke.ui.activity.YinSiXieYiActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.adapter.XuexiFLAdapter;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.GlideUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state and no instance methods. Callers use only the static factories and the
 * nested listener interfaces, and each listener receives the chosen text, a position or a fixed
 * marker string.
 */
public class MyDialog {

    /**
     * Message view of the countdown dialog shown most recently. The handler rewrites its text on
     * every tick, so it must point at the view of the dialog that is counting down.
     */
    private static TextView messageTextView;
    /**
     * Seconds left in the countdown. showTimeAlertDialog sets it from aScount, and each tick
     * decrements it by one until it reaches 0.
     */
    private static int timeCount;
    /**
     * Suffix placed after the number on each tick. For example, a count of 3 and a suffix of " s"
     * displays "3 s".
     */
    private static String timemessage;
    /**
     * The countdown dialog that the handler dismisses when the count runs out. The other factories
     * declare a local variable with the same name, which hides this field, so only
     * showTimeAlertDialog writes it.
     */
    static private Dialog dialog;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that initialises this
     * class, so the class must first be loaded on a thread with a looper. Ticks then run on that
     * thread. All countdown state is static, so one countdown dialog is driven at a time, and a
     * new call replaces the fields that pending ticks read.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message with what 0 is one tick. Any other value, such as the -1 that
            // showTimeAlertDialog sends, only schedules the first tick a second later.
            if (msg.what == 0) {
                // Trace for aScount 3: the dialog opens showing 3, then shows 2 after one second,
                // 1 after two, 0 after three, and dismisses after four seconds once timeCount is
                // found at 0.
                if (timeCount > 0) {
                    timeCount--;
                    messageTextView.setText(timeCount + timemessage);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // Dismissing runs the dismiss listener set in showTimeAlertDialog, which also
                    // removes queued ticks and then calls confirm.
                    dialog.dismiss();
                    handler.removeMessages(0);
                }
            } else {
                // Starts the tick chain without decrementing, so the full starting count stays
                // visible for the first second.
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Shows an alert with one button whose message counts down each second and closes itself at
     * zero. The listener's confirm runs once when the dialog goes away by any route. There is no
     * null check, so the context and the listener must both be non-null.
     */
    public static Dialog showTimeAlertDialog(Context context, int titleIcon, String title, String message, String positiveText,
                                             int aScount, OnTimeAlertViewClickListener alertViewClickListener) {

        // Stored in the static field rather than a local, because the handler needs it to dismiss
        // the dialog when the count ends.
        dialog = new Dialog(context, R.style.alertView);
        // Written before inflation, so any tick already queued reads this dialog's count from now
        // on.
        timeCount = aScount;
        timemessage = message;
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertview, null);

        TextView titleTextView = view
                .findViewById(R.id.titleTextView);
       // Assigned to the shared static field, so the handler's ticks update this dialog's message
       // view.
       messageTextView = view
                .findViewById(R.id.messageTextView);
        // A titleIcon of 0 hides the icon. A null or empty title or message hides its view instead
        // of showing blank space.
        ImageView imageView = view.findViewById(R.id.titileicon);

        // 设置title
        if (titleIcon != 0) {
            imageView.setBackgroundResource(titleIcon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !message.equalsIgnoreCase("")) {
            // The first text shows the full count followed by the suffix, and the ticks then count
            // it down. If the message is empty the view is hidden, and the ticks keep setting its
            // text unseen.
            messageTextView.setText(timeCount + timemessage);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // The button is created in code with MATCH_PARENT width, a 44 dp height converted by
        // dip2px and a layout weight of 1.
        Button btnPositive = new Button(context);
        btnPositive.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context, 44), 1));
        //设置字体颜色
        btnPositive.setTextColor(context.getResources().getColor(R.color.dialog_orange));
        btnPositive.setText(positiveText);
        // The button only dismisses: the dismiss listener below calls confirm, once.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Runs for every way the dialog closes: the button, the final tick, or the back key, since
        // this dialog keeps the default cancelable setting and a cancel ends in dismiss. The
        // callback therefore fires exactly once per dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears pending ticks first, so no later message decrements timeCount or
                // dismisses again after the callback has run.
                handler.removeMessages(0);
                alertViewClickListener.confirm();
            }
        });



        // Vertical orientation with a single MATCH_PARENT button gives one full-width row under
        // the message.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.buttonLayout);
        layout.setOrientation(LinearLayout.VERTICAL);

        btnPositive.setBackgroundResource(R.drawable.alert_time_bottom_button);

        layout.addView(btnPositive);

        // The minimum width is 250 dp. At density 2.0 that is 500 px, so short messages do not
        // shrink the card.
        view.setMinimumWidth(dip2px(context, 250));

        // Taps outside are ignored, but the back key still closes the dialog and so still triggers
        // confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        // Sends -1 rather than 0, so the first decrement happens one second after the dialog
        // appears and not at once.
        handler.sendEmptyMessage(-1);


        // The same instance is also held in the static field until the next countdown call
        // replaces it.
        return dialog;
    }


    /**
     * 显示自定义alertview
     *
     * @param context             上下文
     * @param titleIcon           标题图片
     * @param title               标题
     * @param message             提示内容
     * @param positiveText        确定按钮文字
     * @param allItems            选项内容
     * @param alertViewClickListener   监听器
     * @return alertview
     */
    public static Dialog showAlertView(Context context, int titleIcon, String title, String message, String positiveText,
                                       final String[] allItems, final OnAlertViewClickListener alertViewClickListener) {
        // A null context returns null before anything is built, so callers must handle a null
        // Dialog.
        if (context == null) {
            return null;
        }

        // This local dialog hides the static countdown field, so these alerts never affect the
        // countdown handler.
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertview, null);

        TextView titleTextView = view
                .findViewById(R.id.titleTextView);
        TextView messageTextView = view
                .findViewById(R.id.messageTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.titileicon);

        // 设置title
        if (titleIcon != 0) {
            imageView.setBackgroundResource(titleIcon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnPositive = new Button(context);
        btnPositive.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context, 44), 1));
        //设置字体颜色
        btnPositive.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
        // Orientation and backgrounds depend on the number of items. With none, the layout is
        // vertical and the positive button uses the bottom shape. With one, it is horizontal, the
        // positive button is on the left and the item on the right. With more, it is vertical, the
        // positive button and all but the last item use the middle shape, and the last item uses
        // the bottom shape.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.buttonLayout);
        //根据选择内容更改背景资源
        if (allItems == null || allItems.length == 0) {
            layout.setOrientation(LinearLayout.VERTICAL);
            btnPositive.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (allItems != null && allItems.length == 1) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                btnPositive.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
                btnPositive.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }
        btnPositive.setText(positiveText);
        // The positive button reports cancel(), not confirm. Only the item buttons call confirm. A
        // null listener is allowed, and the dialog still closes.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertViewClickListener != null) {
                    alertViewClickListener.cancel();
                }
                dialog.dismiss();
            }
        });

        // Added before the item buttons, so the positive button sits to the left in the one-item
        // case and at the top otherwise.
        layout.addView(btnPositive);
//添加选择内容按钮
        if (allItems != null && allItems.length > 0) {
            // For items {"A","B","C"} the loop adds A and B with the middle background and C with
            // the bottom one, each 44 dp high and full width.
            for (int i = 0; i < allItems.length; i++) {
                Button btnItem = new Button(context);
                btnItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(context, 44), 1));
                btnItem.setText(allItems[i]);
                btnItem.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                if (1 == allItems.length) {
                    btnItem.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < (allItems.length - 1)) {
                        btnItem.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btnItem.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }

                // Copied to a final local so the click handler can read it. confirm receives the
                // item's text, not its index, so two identical labels cannot be told apart.
                final int index = i;
                btnItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertViewClickListener != null) {
                            alertViewClickListener.confirm(allItems[index]);
                        }
                        dialog.dismiss();
                    }
                });

                layout.addView(btnItem);
            }
        }

        // The minimum width is 250 dp, which is 750 px at density 3.0.
        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close this alert, so one of its buttons is the
        // only way out, and every way out reports to the listener when one is set.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }

    // 是否显示
    public static Dialog showAlertView(Context context, int titleIcon, String title, String message, String positiveText, final String[] allItems , boolean isShow ,final OnAlertViewClickListener alertViewClickListener) {
        // Builds the same alert as the seven-argument overload, with the same null-context rule.
        // The only difference is that isShow decides whether it appears at once.
        if (context == null) {
            return null;
        }

        // A fresh local dialog is used, so several of these alerts can exist at once without
        // sharing state.
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertview, null);

        TextView titleTextView = (TextView) view
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
                .findViewById(R.id.messageTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.titileicon);

        // 设置title
        if (titleIcon != 0) {
            imageView.setBackgroundResource(titleIcon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnPositive = new Button(context);
        btnPositive.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context, 44), 1));
        //设置字体颜色
        btnPositive.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
        // The same orientation and background rules apply as in the first overload. The positive
        // button's look depends on whether there are zero, one or several items.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.buttonLayout);
        //根据选择内容更改背景资源
        if (allItems == null || allItems.length == 0) {
            layout.setOrientation(LinearLayout.VERTICAL);
            btnPositive.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (allItems != null && allItems.length == 1) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                btnPositive.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
                btnPositive.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }
        btnPositive.setText(positiveText);
        // The positive button again calls cancel() before dismissing, so callers tell the two
        // outcomes apart by which method runs.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertViewClickListener != null) {
                    alertViewClickListener.cancel();
                }
                dialog.dismiss();
            }
        });

        layout.addView(btnPositive);
//添加选择内容按钮
        if (allItems != null && allItems.length > 0) {
            // Each item becomes a full-width 44 dp button. The last of several gets the bottom
            // background, and a single item gets the right-hand background next to the positive
            // button.
            for (int i = 0; i < allItems.length; i++) {
                Button btnItem = new Button(context);
                btnItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(context, 44), 1));
                btnItem.setText(allItems[i]);
                btnItem.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                if (1 == allItems.length) {
                    btnItem.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < (allItems.length - 1)) {
                        btnItem.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btnItem.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }

                final int index = i;
                btnItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertViewClickListener != null) {
                            alertViewClickListener.confirm(allItems[index]);
                        }
                        dialog.dismiss();
                    }
                });

                layout.addView(btnItem);
            }
        }

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        // When isShow is false the dialog comes back fully built and wired but hidden. The caller
        // must call show() on it later, and until then no listener method can run.
        if (isShow) {
            dialog.show();
        }


        return dialog;
    }


    /**
     * 显示自定义alertview
     *
     * @param context
     * @param cancelable
     * @param titleIcon
     * @param title
     * @param message
     * @param positiveText
     * @param allItems
     * @return
     */
    public static Dialog showAlertView(Context context, boolean cancelable, int titleIcon, String title, String message, String positiveText,
                                       final String[] allItems, final OnAlertViewClickListener alertViewClickListener) {
        // Returns null for a null context. Unlike the other overloads, the cancelable flag decides
        // whether the back key can close the alert.
        if (context == null) {
            return null;
        }

        // Local dialog, independent of the static countdown field.
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertview, null);

        TextView titleTextView = (TextView) view
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
                .findViewById(R.id.messageTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.titileicon);

        // 设置title
        if (titleIcon != 0) {
            imageView.setBackgroundResource(titleIcon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }


        // The message here is set to a 12 sp font and centred before its text is applied.
        messageTextView.setTextSize(12);
        messageTextView.setGravity(Gravity.CENTER);
        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnPositive = new Button(context);
        btnPositive.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context, 44), 1));
        //设置字体颜色
        btnPositive.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
        // Buttons are arranged exactly as in the first overload: the positive button goes first
        // and the items follow, with shapes chosen by the item count.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.buttonLayout);
        //根据选择内容更改背景资源
        if (allItems == null || allItems.length == 0) {
            layout.setOrientation(LinearLayout.VERTICAL);
            btnPositive.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (allItems != null && allItems.length == 1) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                btnPositive.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
                btnPositive.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }
        btnPositive.setText(positiveText);
        // A positive tap calls cancel() and then dismisses. A null listener only skips the
        // callback.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertViewClickListener != null) {
                    alertViewClickListener.cancel();
                }
                dialog.dismiss();
            }
        });

        layout.addView(btnPositive);
//添加选择内容按钮
        if (allItems != null && allItems.length > 0) {
            // One button is added per item, and its click passes that item's text to confirm.
            for (int i = 0; i < allItems.length; i++) {
                Button btnItem = new Button(context);
                btnItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(context, 44), 1));
                btnItem.setText(allItems[i]);
                btnItem.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                if (1 == allItems.length) {
                    btnItem.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < (allItems.length - 1)) {
                        btnItem.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btnItem.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }

                final int index = i;
                btnItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertViewClickListener != null) {
                            alertViewClickListener.confirm(allItems[index]);
                        }
                        dialog.dismiss();
                    }
                });

                layout.addView(btnItem);
            }
        }

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        // With cancelable true, the back key closes the dialog without calling either listener
        // method, because no cancel or dismiss listener is set.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }

    /**
     * 显示自定义alertview
     *
     * @param context
     * @param gravity      文字居中方式
     * @param cancelable   是否可取消
     * @param titleIcon
     * @param title
     * @param message
     * @param positiveText
     * @param allItems
     * @return
     */
    public static Dialog showAlertView(Context context, int gravity, boolean cancelable, int titleIcon, String title, String message, String positiveText,
                                       final String[] allItems, final OnAlertViewClickListener alertViewClickListener) {
        // Returns null for a null context. This overload also lets the caller choose the message
        // gravity.
        if (context == null) {
            return null;
        }

        // Local dialog, independent of the static countdown field.
        final Dialog dialog = new Dialog(context, R.style.alertView);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertview, null);

        TextView titleTextView = (TextView) view
                .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
                .findViewById(R.id.messageTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.titileicon);

        // 设置title
        if (titleIcon != 0) {
            imageView.setBackgroundResource(titleIcon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }


        messageTextView.setTextSize(12);
        // A gravity of 0 falls back to centring. Any other value, such as Gravity.START |
        // Gravity.TOP, is passed straight to the message view.
        if (gravity != 0) {
            messageTextView.setGravity(gravity);
        } else {
            messageTextView.setGravity(Gravity.CENTER);
        }


        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        Button btnPositive = new Button(context);
        btnPositive.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context, 44), 1));
        //设置字体颜色
        btnPositive.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
        // The layout and button shapes follow the same zero, one or many item rules as the
        // overloads above.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.buttonLayout);
        //根据选择内容更改背景资源
        if (allItems == null || allItems.length == 0) {
            layout.setOrientation(LinearLayout.VERTICAL);
            btnPositive.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (allItems != null && allItems.length == 1) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                btnPositive.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
                btnPositive.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }
        btnPositive.setText(positiveText);
        // The positive button calls cancel() on the listener when one is given, then closes the
        // dialog.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertViewClickListener != null) {
                    alertViewClickListener.cancel();
                }
                dialog.dismiss();
            }
        });

        layout.addView(btnPositive);
//添加选择内容按钮
        if (allItems != null && allItems.length > 0) {
            // Item buttons are added after the positive one, and each reports its own text through
            // confirm.
            for (int i = 0; i < allItems.length; i++) {
                Button btnItem = new Button(context);
                btnItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(context, 44), 1));
                btnItem.setText(allItems[i]);
                btnItem.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                if (1 == allItems.length) {
                    btnItem.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < (allItems.length - 1)) {
                        btnItem.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btnItem.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }

                final int index = i;
                btnItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertViewClickListener != null) {
                            alertViewClickListener.confirm(allItems[index]);
                        }
                        dialog.dismiss();
                    }
                });

                layout.addView(btnItem);
            }
        }

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        // As in the previous overload, back-key closing is allowed only when cancelable is true,
        // and it gives no callback.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }


    /**
     * 弹出菜单选择
     *
     * @param context
     * @param title
     * @param items   菜单项
     * @return
     */
    public static Dialog ShowDialog(final Context context, String title, final String[] items, final DialogItemClickListener dialogClickListener) {
        // Shows a bottom-anchored menu with one tappable text row per item. There is no null
        // check, so the context, items and listener must be non-null. An empty array shows only
        // the title and the cancel view.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // The inflater is obtained as a system service from the context, so the context must also
        // be an Activity for getScreenWidth below.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_radio, null);
        dialog.setContentView(layout);
        //标题
        if (title == null || title.equals("")) {
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) layout.findViewById(R.id.title_divider)).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.title)).setText(title);
        }
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        // Clears whatever children the layout file puts in the container, so it holds only the
        // rows made below.
        dialogLayout.removeAllViews();
        // The item count is used to spot the last row, which gets a different background and no
        // divider under it.
        int lenght = items.length;
        for (int i = 0; i < items.length; i++) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row has full width, wraps its content vertically and has a 1 px right margin.
            param.rightMargin = 1;
            final TextView tv = new TextView(context);
            tv.setLayoutParams(param);
            tv.setTextSize(14);
            tv.setText(items[i]);
            tv.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            // The padding of 10 dp per side is converted by DensityUtil on every row, so all rows
            // have the same height for one-line text.
            DensityUtil dp = new DensityUtil(context);
            int padding = dp.dip2px(10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            // For three items and no title the rows get top2, center and bottom2. With a title
            // they get center, center and bottom2. A single item always uses the plain bottom
            // selector.
            if (i == lenght - 1) {
                if (lenght == 1) {
                    tv.setBackgroundResource(R.drawable.menudialog_bottom_selector);
                } else {
                    tv.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
                }
            } else if (title == null || title.equals("")) {
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.menudialog_top2_selector);
                } else {
                    tv.setBackgroundResource(R.drawable.menudialog_center_selector);
                }
            } else {
                tv.setBackgroundResource(R.drawable.menudialog_center_selector);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling back, and passes the row's displayed text, not its
                    // index.
                    dialog.dismiss();
                    dialogClickListener.confirm(tv.getText().toString());
                }
            });
            dialogLayout.addView(tv);
            // Dividers are 1 px grey views placed between rows only, so n items produce n - 1
            // dividers.
            if (i != lenght - 1) {
                TextView bottomLine = new TextView(context);
                param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                bottomLine.setLayoutParams(param);
                bottomLine.setBackgroundResource(android.R.color.darker_gray);
                dialogLayout.addView(bottomLine);
            }
        }
        //取消按钮
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ok view only closes the menu. This overload has no cancel callback, so the
                // caller learns nothing when the user backs out this way.
                dialog.dismiss();
            }
        });
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        // The window width is the screen width in pixels from getScreenWidth, which casts the
        // context to Activity.
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        // The slide animation and bottom gravity are set on the window attributes, which
        // setAttributes then applies before show.
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        dialog.show();
        return dialog;
    }


    /**
     * Menu listener that also reports the tapped row's position and a separate cancel.
     */
    public interface DialogItemClickListener2{
        /**
         * type is the row text. postion is the zero-based index into the list given to ShowDialog.
         */
        void confirm(String type, int postion);

        /**
         * Called only when the ok view of the List-based menu closes it.
         */
        void onCancel();
    }


    /**
     * 弹出菜单选择（返回类型座位id）
     *
     * @param context
     * @param title
     * @param items              菜单项
     * @param dialogClickListener
     * @return
     */
    public static Dialog ShowDialog(final Context context, String title, List<String> items, final DialogItemClickListener2 dialogClickListener) {
        // Same bottom menu as the array overload, but built from a List. Rows use black text, and
        // both the position and the cancel action are reported.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_radio, null);
        dialog.setContentView(layout);
        //标题
        if (title == null || title.equals("")) {
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) layout.findViewById(R.id.title_divider)).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(R.id.title)).setText(title);
        }
        // Clears any children from the layout file so only the generated rows remain.
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        dialogLayout.removeAllViews();
        // The list size decides which row is last and so gets the bottom background and no
        // divider.
        int lenght = items.size();
        for (int i = 0; i < items.size(); i++) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = 1;
            final TextView tv = new TextView(context);
            tv.setLayoutParams(param);
            tv.setTextSize(14);
            tv.setText(items.get(i));
            tv.setTextColor(context.getResources().getColor(android.R.color.black));
            DensityUtil dp = new DensityUtil(context);
            int padding = dp.dip2px(10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            // The background rules match the array overload. A single item uses the bottom
            // selector, the last of several uses bottom2, and the first uses top2 only when there
            // is no title.
            if (i == lenght - 1) {
                if (lenght == 1) {
                    tv.setBackgroundResource(R.drawable.menudialog_bottom_selector);
                } else {
                    tv.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
                }
            } else if (title == null || title.equals("")) {
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.menudialog_top2_selector);
                } else {
                    tv.setBackgroundResource(R.drawable.menudialog_center_selector);
                }
            } else {
                tv.setBackgroundResource(R.drawable.menudialog_center_selector);
            }
            // The loop index is captured so the click handler can report the row's position along
            // with its text.
            final int pos = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogClickListener.confirm(tv.getText().toString(), pos);
                }
            });
            dialogLayout.addView(tv);
            // A 1 px divider follows every row except the last.
            if (i != lenght - 1) {
                TextView bottomLine = new TextView(context);
                param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                bottomLine.setLayoutParams(param);
                bottomLine.setBackgroundResource(android.R.color.darker_gray);
                dialogLayout.addView(bottomLine);
            }
        }
        //取消按钮
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Unlike the array overload, the ok view here reports onCancel after dismissing.
                dialogClickListener.onCancel();
            }
        });
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        // Full screen width in pixels, so the context must be an Activity.
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        dialog.show();
        return dialog;
    }

    /**
     * Menu listener that receives only the tapped row's text. The subject dialogs also reuse it
     * and pass an empty string.
     */
    public interface DialogItemClickListener {
        public void confirm(String type);
    }


    //查看协议
    public static Dialog showXieYiDidalog(Context context, OnAlertViewClickListener alertViewClickListener) {
        // Delegates with a null info object, so the screens opened from the links receive a null
        // "privateinfo" extra.
        return showXieYiDidalog(context, null, alertViewClickListener);
    }

    /**
     * 协议弹窗
     *
     * @param mContext
     * @param positiveListener
     * @return
     */
    public static Dialog showXieYiDidalog(Context mContext, PrivateUrlEntity.PrivateInfo mPrivateInfo, final OnAlertViewClickListener positiveListener) {
        // Returns null for a null context. The listener must be non-null, since both buttons call
        // it without a check.
        if (mContext == null) {
            return null;
        }

        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_user_xieyi, null);

        TextView tvInfo = view
                .findViewById(R.id.tv_info);

        // The spans are laid over the text that the layout already puts in tv_info, using fixed
        // character offsets into it.
        String gussss = tvInfo.getText().toString();
        SpannableStringBuilder styleSpannable = new SpannableStringBuilder(gussss);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans below.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the first span opens XieYiActivity and passes mPrivateInfo as the Serializable
        // extra "privateinfo".
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, XieYiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("privateinfo", mPrivateInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// 改变颜色
                // Uses the theme colour and turns off the default underline, so the links stand
                // out only by colour.
                ds.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                ds.setUnderlineText(false);// 去除下划线
            }
        };

        // Tapping the second span opens YinSiXieYiActivity with the same "privateinfo" extra.
        ClickableSpan myClickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, YinSiXieYiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("privateinfo", mPrivateInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {// 改变颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
                ds.setUnderlineText(false);// 去除下划线
            }
        };

        // Offsets are start-inclusive and end-exclusive, so the first span covers indices 4 to 9
        // and the second covers 11 to 16. The layout text must be at least 17 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        styleSpannable.setSpan(myClickableSpan, 4, 10, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSpannable.setSpan(myClickableSpan2, 11, 17, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain text with the styled copy. The spans work only because the movement
        // method was set above.
        tvInfo.setText(styleSpannable);


        TextView tv_confirm = view
                .findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the fixed marker "confirm" first and then cancels the dialog. The dialog
                // has no cancel listener, so cancel here only closes it.
                positiveListener.confirm("confirm");
                dialog.cancel();
            }
        });


        TextView tv_cancel = view
                .findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining calls the listener's cancel() and then closes the dialog.
                positiveListener.cancel();
                dialog.cancel();
            }
        });

        view.setMinimumWidth(dip2px(mContext, 250));
        dialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so only the two buttons can close this agreement dialog.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The window has 20 dp of decor padding on each side and a width of 350 dp. At density 3.0
        // that is 60 px per side within a 1050 px window.
        window.getDecorView().setPadding(dip2px(mContext, 20), 0, dip2px(mContext, 20), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2px(mContext, 350);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }


    /**
     * 显示确定取消dialog
     *
     * @param context
     * @param title
     * @param tips
     * @param confirmText
     * @param alertViewClickListener
     * @return
     */
    public static Dialog showConfimDidalog(Context context,String title,String tips,String confirmText, OnAlertViewClickListener alertViewClickListener) {
        // Returns null for a null context. The listener must be non-null because both buttons call
        // it unconditionally.
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        TextView tv_title = view
                .findViewById(R.id.tv_title);

        // The title is set as given. A null title gives an empty title view, not a hidden one.
        tv_title.setText(title);


        TextView tv_confirm = view
                .findViewById(R.id.tv_confirm);
        tv_confirm.setText(confirmText);


        TextView tv_tips = view
                .findViewById(R.id.tv_tips);
        tv_tips.setText(tips);

        // An empty or null tips string hides the line, so the card shrinks to the title and
        // buttons.
        if(TextUtils.isEmpty(tips)){
            tv_tips.setVisibility(View.GONE);
        }else{
            tv_tips.setVisibility(View.VISIBLE);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls confirm with the marker "confirm" before dismissing.
                alertViewClickListener.confirm("confirm");
                dialog.dismiss();
            }
        });


        TextView tv_cancel = view
                .findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertViewClickListener.cancel();
                dialog.dismiss();
            }
        });

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        // The back key can close this dialog, and that path calls neither confirm nor cancel.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The width is 350 dp with 20 dp of horizontal decor padding, the same sizing as the
        // agreement dialog.
        window.getDecorView().setPadding(dip2px(context, 20), 0, dip2px(context, 20), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2px(context, 350);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }



    /**
     * 显示确定取消dialog
     *
     * @param context
     * @param title
     * @param tips
     * @param confirmText
     * @param cancelText
     * @param alertViewClickListener
     * @return
     */
    public static Dialog showConfimDidalog(Context context,String title,String tips,String confirmText,String cancelText, OnAlertViewClickListener alertViewClickListener) {
        // Same as the previous confirm dialog, but the cancel button's text also comes from the
        // caller. Returns null for a null context.
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        TextView tv_title = (TextView) view
                .findViewById(R.id.tv_title);

        tv_title.setText(title);


        TextView tv_confirm = (TextView) view
                .findViewById(R.id.tv_confirm);
        tv_confirm.setText(confirmText);


        TextView tv_tips = (TextView) view
                .findViewById(R.id.tv_tips);
        tv_tips.setText(tips);


        TextView tv_cancel = view
                .findViewById(R.id.tv_cancel);
        // A null cancelText leaves the cancel view empty.
        tv_cancel.setText(cancelText);


        // The tips line shows only when the tips string is non-empty.
        if(TextUtils.isEmpty(tips)){
            tv_tips.setVisibility(View.GONE);
        }else{
            tv_tips.setVisibility(View.VISIBLE);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "confirm" and then dismisses. The listener must be non-null.
                alertViewClickListener.confirm("confirm");
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports cancel() and then dismisses. Closing with the back key bypasses both
                // calls.
                alertViewClickListener.cancel();
                dialog.dismiss();
            }
        });

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(dip2px(context, 20), 0, dip2px(context, 20), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2px(context, 350);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }


    /**
     * 输入讨论dialog
     * @param mContext
     * @param positiveListener
     * @return
     */
    public static Dialog showInputDidalog(Context mContext,  final OnAlertViewClickListener positiveListener) {
        // Bottom sheet with a text field. Send passes the typed text to confirm, and cancel calls
        // cancel(). Returns null for a null context.
        if (mContext == null) {
            return null;
        }

        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_input, null);

        EditText et_info = view
                .findViewById(R.id.et_info);

        TextView tv_confirm = view
                .findViewById(R.id.tv_send);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when Send is tapped, so the text is taken exactly as typed, with
                // no trimming.
                String content = et_info.getEditableText().toString();
                // Empty input shows a toast and returns early, leaving the dialog open and the
                // listener uncalled.
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(mContext,"请输入内容",Toast.LENGTH_LONG).show();
                    return;
                }
                // The typed text goes to confirm in place of the "confirm" marker used by other
                // dialogs.
                positiveListener.confirm(content);
                dialog.dismiss();
            }
        });


        TextView tv_cancel = view
                .findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveListener.cancel();
                dialog.dismiss();
            }
        });

        view.setMinimumWidth(dip2px(mContext, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Zero decor padding with the full screen width lets the sheet span edge to edge at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The screen width in pixels requires the context to be an Activity.
        lp.width = getScreenWidth(mContext);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }


    /**
     * Notice dialog with a single confirm button that reports "confirm" and closes. It is not
     * cancelable, so that button is the only way out. Returns null for a null context.
     */
    public static Dialog showTipsDidalog(Context context,String title,String tips,String confirmText, OnAlertViewClickListener alertViewClickListener) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_tips, null);

        TextView tv_title = view
                .findViewById(R.id.tv_title);

        tv_title.setText(title);


        TextView tv_confirm = view
                .findViewById(R.id.tv_confirm);
        tv_confirm.setText(confirmText);


        TextView tv_tips = view
                .findViewById(R.id.tv_tips);
        tv_tips.setText(tips);

        // An empty tips string hides the tips line.
        if(TextUtils.isEmpty(tips)){
            tv_tips.setVisibility(View.GONE);
        }else{
            tv_tips.setVisibility(View.VISIBLE);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertViewClickListener.confirm("confirm");
                // Uses cancel rather than dismiss. No listeners are attached, so both only close
                // the dialog.
                dialog.cancel();
            }
        });

        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(dip2px(context, 20), 0, dip2px(context, 20), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2px(context, 350);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }


    //关注
    public static Dialog showFollowDidalog(Context context, OnAlertViewClickListener alertViewClickListener) {
        // Rating dialog for picking one to five. Confirm passes the chosen number as a string, and
        // cancel closes it with no callback. Returns null for a null context.
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);

        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_follow, null);

        RatingBar bar = view
                .findViewById(R.id.ratingbar);

        TextView tv_status = view
                .findViewById(R.id.tv_status);

        // Starts at five stars, with the tag also set to 5, so confirming without touching the bar
        // sends "5".
        bar.setStar(5);
        tv_status.setText("5朵");
        // The tag under R.id.tag_id holds the current star count as an Integer, and confirm reads
        // it from there.
        tv_status.setTag(R.id.tag_id,5);



        bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated, so 3.5 becomes 3. The tag always takes the new
                // value, but the label only changes for 1 to 5, so a 0 would leave the previous
                // label showing with a tag of 0.
                int star = (int) RatingCount;
                tv_status.setTag(R.id.tag_id,star);
                switch (star){
                    case 1:
                        tv_status.setText("1朵");
                        break;
                    case 2:
                        tv_status.setText("2朵");
                        break;
                    case 3:
                        tv_status.setText("3朵");
                        break;
                    case 4:
                        tv_status.setText("4朵");
                        break;
                    case 5:
                        tv_status.setText("5朵");
                        break;
                }
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the Integer tag into text, for example 3 becomes
                // "3".
                alertViewClickListener.confirm(tv_status.getTag(R.id.tag_id) + "");
                dialog.cancel();
            }
        });


        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener, so callers get no notice
                // when the user declines.
                dialog.cancel();
            }
        });



        view.setMinimumWidth(dip2px(context, 250));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(dip2px(context, 20), 0, dip2px(context, 20), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dip2px(context, 350);
        window.setAttributes(lp);
        dialog.show();

        return dialog;
    }


    /**
     * 显示选择科目弹窗
     *
     * @param context
     * @param title
     * @param data
     * @param subjectAdapter
     * @param dialogClickListener
     * @return
     */
    public static Dialog showSubjectDialog(Context context, String title, List<WrongTopic> data, SelectSubjectAdapter subjectAdapter, final DialogItemClickListener dialogClickListener) {
        // Bottom sheet listing the given topics through the caller's adapter under an optional
        // title. There is no null check on the arguments.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_select_subject, null);


        TextView tvTitle = layout.findViewById(R.id.tv_title);
        // An empty title leaves the title text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        RecyclerView rv = layout.findViewById(R.id.rv);

        layout.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // confirm always receives an empty string. The rows themselves are bound by the
                // caller's adapter.
                dialogClickListener.confirm("");
                dialog.dismiss();
            }
        });

        // The data is pushed into the adapter before it is attached, so the first layout pass
        // already has the rows.
        subjectAdapter.refresh(data);
        rv.setAdapter(subjectAdapter);
        dialog.setContentView(layout);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // This later call overrides the setCancelable(false) above, so the back key can close the
        // sheet.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }


    /**
     * 显示选择科目弹窗
     *
     * @param context
     * @param title
     * @param data
     * @param subjectAdapter
     * @param dialogClickListener
     * @return
     */
    public static Dialog showSubjectDialog2(Context context, String title, List<WrongTopic> data, XuexiFLAdapter subjectAdapter, final DialogItemClickListener dialogClickListener) {
        // Variant for XuexiFLAdapter that hides the rl view and the confirm button and hands the
        // dialog to the adapter.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_select_subject, null);


        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        // Hides the rl view from the layout. The title text is still set below when a title is
        // given.
        layout.findViewById(R.id.rl).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        RecyclerView rv = layout.findViewById(R.id.rv);
        // Supplies a vertical LinearLayoutManager here, since a RecyclerView shows no rows without
        // a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The confirm button is hidden, so in practice the sheet is closed through the adapter's
        // own use of the dialog or by the back key.
        layout.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialogClickListener.confirm("");
                dialog.dismiss();
            }
        });

        // Passes the dialog to the adapter so the adapter can act on it.
        subjectAdapter.setDialog(dialog);

        subjectAdapter.refresh(data);
        rv.setAdapter(subjectAdapter);
        dialog.setContentView(layout);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // The earlier setCancelable(false) is overridden here, so the back key closes the sheet.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }


    /**
     * 显示选择科目弹窗
     *
     * @param context
     * @param data
     * @param subjectAdapter
     * @param dialogClickListener
     * @return
     */
    public static Dialog showSubjectDialog(Context context, List<WrongTopic> data, SelectSubjectAdapter subjectAdapter, final DialogItemClickListener dialogClickListener) {
        // Same sheet as the titled showSubjectDialog, but it does not touch the title, which keeps
        // whatever the layout file sets.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_select_subject, null);
        RecyclerView rv = (RecyclerView) layout.findViewById(R.id.rv);

        layout.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reports an empty string and then closes the sheet.
                dialogClickListener.confirm("");
                dialog.dismiss();
            }
        });

        // Fills the adapter before attaching it, as in the titled overload.
        subjectAdapter.refresh(data);
        rv.setAdapter(subjectAdapter);
        dialog.setContentView(layout);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // The final cancelable setting is true, so the back key closes the sheet.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }


    /**
     * 显示文本弹窗
     *
     * @param context
     * @return
     */
    public static Dialog showTextDialog(Context context,String title,String content) {

        // Returns null when content is null or the title is null or empty. An empty content string
        // still shows the dialog.
        if(content==null||TextUtils.isEmpty(title)){
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The content is parsed with Html.fromHtml, so HTML tags in it are rendered as formatting
        // rather than shown as text.
        View layout = inflater.inflate(R.layout.layout_text_dialog, null);

        ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) layout.findViewById(R.id.tvContent)).setText(Html.fromHtml(content));

        // The close icon is the only button, and it closes the dialog without any callback.
        layout.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        // 设置宽度为屏宽、居中。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.CENTER);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // The final setting lets the back key close the dialog as well.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }


    /**
     * 显示扫码后dialog
     *
     * @param context
     * @param data
     * @return
     */
    public static Dialog showScanDialog(Context context, SeriesClassEntity.DataInfo data, DownMenuCallback callback) {
        // Shows a course summary after a scan. Tapping the start view reports item 0 to the
        // callback. Data, its teacher and its subject must be non-null, since their getters are
        // called without checks.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_scan_dialog, null);

        TextView tvStartLearn = layout.findViewById(R.id.tvStartLearn);
        tvStartLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 0 first and then dismisses. The callback has no cancel method, so other
                // ways of closing give no report.
                callback.onClickItem(0);
                dialog.dismiss();
            }
        });

        TextView tv_teacher_name = layout.findViewById(R.id.tv_teacher_name);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        LabelsView labels = layout.findViewById(R.id.labels);
        TextView tv_count = layout.findViewById(R.id.tv_count);

        // The cover is loaded only when its URL is non-null. Otherwise the image view keeps the
        // layout's default.
        if(data.getEc_cover()!=null){
            GlideUtils.loadImage(context, data.getEc_cover(), layout.findViewById(R.id.iv_cover));
        }

        tv_teacher_name.setText(data.getTeacher_name().getNick_name());
        tv_title.setText(data.getEc_title());

        List<String> list = new ArrayList<>();

        // The labels are built in order from the subject name and then the category, so the
        // subject label is always first.
        list.add(data.getSubject_name().getS_name());
        list.add(data.getCatetroy());

        labels.setLabels(list);

        // The chapter count is placed between the two fixed Chinese characters in the string
        // literal, so a count of 12 yields 共12个章节.
        tv_count.setText("共"+data.getChapters_count()+"个章节");

        dialog.setContentView(layout);
        // 设置宽度为屏宽、居中。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.CENTER);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // This overrides the setCancelable(false) above, so the back key can close the summary.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }



    /**
     * 显示大图
     */
    public static Dialog showPicDialog(Context context, String pic) {
        // A null or empty URL returns null without building a dialog.
        if(pic==null||TextUtils.isEmpty(pic)){
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_bigpic_dialog, null);

        // The image is loaded through GlideUtils into the layout's image view before the dialog is
        // shown.
        GlideUtils.loadImage(context,pic,layout.findViewById(R.id.image));

        layout.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        // 设置宽度为屏宽、居中。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.CENTER);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // The back key can close the enlarged picture, as can the close icon.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }



    /**
     * 显示选择弹窗
     *
     * @param context
     * @param labels
     * @param selects
     * @param callback
     * @return
     */
    public static Dialog showFormQuestionDialog(final Context context, ArrayList<String> labels, ArrayList<Integer> selects, final DownMenuCallback callback) {
        // Bottom sheet of selectable labels. Tapping one reports its position and closes the
        // sheet, while the close icon gives no callback.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_form_question_dialog, null);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        LabelsView labelsView = layout.findViewById(R.id.labels);
        // The title is always the fixed string "请选择", whatever the labels are.
        tvTitle.setText("请选择");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        labelsView.setLabels(labels);
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The position is the label's zero-based index in the list that was passed in.
                callback.onClickItem(position);
                dialog.dismiss();
            }
        });

        // The selections are applied after the labels are set, because the selected positions
        // index into that label list.
        labelsView.setSelects(selects);

        dialog.setContentView(layout);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window wmWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = wmWindow.getAttributes();
        wl.width = getScreenWidth(context);
        wmWindow.setGravity(Gravity.BOTTOM);
        wmWindow.setWindowAnimations(R.style.dialogAnim);
        wmWindow.setAttributes(wl);
        // The final cancelable setting is true, so the back key closes the sheet without a
        // callback.
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }



    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // The context must be an Activity, since it is cast to reach its WindowManager, or a
        // ClassCastException follows. The result is in pixels, as the display reports it.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕分辨率
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Same Activity requirement as getScreenWidth. This returns the height in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕分辨率
        return dm.heightPixels;
    }

    /**
     * Converts dp to pixels with the display density, rounding to the nearest pixel by adding 0.5
     * before truncation.
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For 44 dp at density 1.5: 44 × 1.5 = 66, plus 0.5 is 66.5, truncated to 66 px. At
        // density 3.0, 250 dp becomes 750 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callback for the alert, agreement, confirm, input, tips and rating dialogs.
     */
    public interface OnAlertViewClickListener {
        /**
         * type is the tapped item text, the marker "confirm", the typed input or the star count,
         * depending on which dialog calls it.
         */
        public void confirm(String type);

        /**
         * Called by the positive button of showAlertView and by the cancel buttons of the
         * agreement, confirm and input dialogs.
         */
        public void cancel();
    }

    /**
     * Callback for the countdown alert, which has a single outcome.
     */
    public interface OnTimeAlertViewClickListener {
        /**
         * Runs once from the dismiss listener, whether the user tapped the button, used the back
         * key or the count reached zero.
         */
        public void confirm();
    }

}
