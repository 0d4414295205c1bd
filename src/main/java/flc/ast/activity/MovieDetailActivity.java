package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import stark.common.bean.StkResBean;

/**
 * A resource's name (as the title) and description.
 */
public class MovieDetailActivity extends Activity {

    public static StkResBean stkResBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(stkResBean.getName());
        TextView tvDesc = new TextView(this);
        tvDesc.setPadding(32, 32, 32, 32);
        tvDesc.setText(stkResBean.getDesc());
        setContentView(tvDesc);
    }
}
