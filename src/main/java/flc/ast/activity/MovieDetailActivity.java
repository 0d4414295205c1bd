/*
 * Shows one resource, with its name as the title and its description as the only content. Both are
 * read from the static stkResBean, which must be assigned before this activity starts.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import stark.common.bean.StkResBean;

public class MovieDetailActivity extends Activity {

    public static StkResBean stkResBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(stkResBean.getName());
        TextView tvDesc = new TextView(this);
        tvDesc.setText(stkResBean.getDesc());
        setContentView(tvDesc);
    }
}
