package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class StatisticRecordTask implements Runnable {

    public final String payload;
    public final Context context;

    public StatisticRecordTask(Context context, String payload) {
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void run() {
        StatisticUploader exceptionSender = new StatisticUploader();

        try {
            // Try re-sending the old log
            String previousLogs = StatisticCache.getString(context, "alipay_cashier_statistic_record", null);
            if (!TextUtils.isEmpty(previousLogs)) {
                // If successfully sent the previous data, delete it
                if (exceptionSender.send(context, previousLogs) != null) {
                    StatisticCache.remove(context, "alipay_cashier_statistic_record");
                }
            }
        } catch (Throwable e) {
            // ignored
        }

        try {
            // Send the current data
            if (!TextUtils.isEmpty(payload)) {
                exceptionSender.send(context, payload);
            }
        } catch (IOException e) {
            // If it fails, save it for next attempt
            StatisticCache.putString(context, "alipay_cashier_statistic_record", payload);
        } catch (Throwable e){
            // ignored
        }
    }
}
