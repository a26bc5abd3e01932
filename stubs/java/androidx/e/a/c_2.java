// Stand-in for AndroidX's Fragment under its renamed name; extends androidx.fragment.app.Fragment, whose lifecycle calls the renamed methods.
package androidx.e.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class c_2 extends Fragment {
    @Override
    public void onAttach(Context context) {
        a(context);
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        n();
    }

    public void n() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        r();
    }

    public void r() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        u();
    }

    public void u() {
        super.onDetach();
    }

    public final FragmentActivity h() {
        return getActivity();
    }

    public Context e() {
        return getContext();
    }

    public final Bundle c() {
        return getArguments();
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
