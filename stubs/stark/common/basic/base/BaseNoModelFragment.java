/*
 * Inflates the layout whose id onCreate() returns and binds it by reflection through the first
 * type argument's static bind(View). That requires a direct subclass with a concrete binding
 * class. It then runs initView and initData once the view exists; item-child clicks are ignored.
 */
package stark.common.basic.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/** Stand-in for the maker's fragment base. */
public abstract class BaseNoModelFragment<DB> extends Fragment implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog progressDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(onCreate(), container, false);
        mDataBinding = bind(getClass(), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    static <DB> DB bind(Class<?> cls, View view) {
        Class<?> binding = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (DB) binding.getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public abstract void onClickCallback(View v);

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public abstract void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showDialog(String text) {
        progressDialog = ProgressDialog.show(mContext, null, text);
    }

    public void dismissDialog() {
        progressDialog.dismiss();
    }
}
