/*
 * Reward result dialog: showResult stores the three values, shows the dialog and then fills the
 * reward, total and withdraw-limit texts; the continue button closes it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.elravo.toolpage.R;

import java.text.DecimalFormat;

/**
 * 红包领取结果弹框：本次获得的金币、金币总数和提现门槛，点继续关闭
 */
public class RewardResultDialog extends BaseDialog {

    private int totalCoin;
    private int coinValue;
    private double withdrawLimit;

    public RewardResultDialog(Context context) {
        super(context, R.layout.weather_redpacket_result_dialog_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.continue_btn).setOnClickListener(v -> dismiss());
    }

    private void bindTexts() {
        TextView rewardText = findViewById(R.id.reward_tv);
        TextView totalText = findViewById(R.id.remain_money_tv);
        TextView limitText = findViewById(R.id.tv_withdraw_limit);
        rewardText.setText(getContext().getString(R.string.toolpage_reward_coin, coinValue));
        totalText.setText(getContext().getString(R.string.toolpage_reward_total_coin, totalCoin));
        // The "0.##" pattern drops trailing zeros, so 10.0 shows as "10" and 0.5 as "0.5".
        limitText.setText(getContext().getString(R.string.toolpage_reward_withdraw_limit,
                new DecimalFormat("0.##").format(withdrawLimit)));
    }

    public void showResult(int totalCoin, int coinValue, double withdrawLimit) {
        this.totalCoin = totalCoin;
        this.coinValue = coinValue;
        this.withdrawLimit = withdrawLimit;
        show();
        // Binding comes after show, because a dialog's views are created only when it is first
        // shown; before that the lookups would find nothing.
        bindTexts();
    }
}
