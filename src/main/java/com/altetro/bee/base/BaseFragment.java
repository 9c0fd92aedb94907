/*
 * Gives the app's fragments a common base. onCreateView inflates the layout id that a subclass
 * returns from getRootViewId, binds ButterKnife, looks up the shared title-bar views, and then
 * calls initView and loadData in that order. The class also offers intent-launch helpers, a wait
 * dialog, a progress dialog and file-suffix helpers. The role lookups send a GET with the stored
 * authToken and companyId as headers and hand the seller flag to a RoleListener. Request failures
 * go to errorMessage, which treats a message ending in 401 as a lost session: it either calls
 * getLoginYouke or restarts at LoginActivity.
 */
package com.altetro.bee.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hsy.library.dialog.WaitDialog;
import com.altetro.bee.R;
import com.altetro.bee.activity.LoginActivity;
import com.altetro.bee.activity.MainActivity;
import com.altetro.bee.api.Interface;
import com.altetro.bee.application.AppContext;
import com.altetro.bee.bean.LoginDataBean;
import com.altetro.bee.bean.PermissionBean;
import com.altetro.bee.utils.CommonUtil;
import com.altetro.bee.utils.JsonUtil;
import com.altetro.bee.utils.NetUtil;
import com.altetro.bee.utils.SharePreferenceUtils;
import com.altetro.bee.utils.ToastUtils;
import com.altetro.bee.view.TitleLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseFragment extends Fragment {
    public static final int REQ_CODE_SELECT_IMAGE = 1;
    /**
     * Created by the first showProgressDialog call and reused after that, so it is null until
     * then.
     */
    private Dialog mProgressDialog;
    /**
     * Both contexts are set in onAttach and are null before it. context is the hosting activity,
     * which dialogs need, while mContext is the application context.
     */
    protected Context context;
    /**
     * Evaluated when the fragment instance is constructed: the external storage root path plus a
     * trailing slash.
     */
    protected String cacheFilePath = Environment.getExternalStorageDirectory().getPath() + "/";
    protected Context mContext;
    /**
     * The layout inflated as the fragment root in onCreateView. Any title id from onCreateView
     * that this layout lacks leaves the matching field null.
     */
    protected abstract int getRootViewId();

    /**
     * These title-bar views are found by id in onCreateView, and each stays null when the subclass
     * layout does not contain its id.
     */
    protected TitleLayout baseTitleTop;
    protected ImageView leftImag;
    protected TextView rightImg;
    protected View mStatusBarView;
    protected RelativeLayout layoutTop;
    protected TextView tvLeft;
    protected TextView tvTitle;
    private RotateAnimation mRotateAnimation;

    /**
     * Called from onCreateView after the ButterKnife binding and the title lookups, so bound
     * fields are already set.
     */
    protected abstract void initView(View view);

    /**
     * Called right after initView inside onCreateView, so it runs again every time the view is
     * recreated.
     */
    protected abstract void loadData(View view);

    /**
     * The inflater saved in onCreateView; the setView(int, ...) overloads use it, so they need
     * onCreateView to have run first.
     */
    private LayoutInflater mInflate;
    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


        // Built against the activity, so the fragment must be attached by onCreate. It is
        // non-cancelable, and onDestroyView dismisses it if it is still showing.
        dialog = new WaitDialog(getActivity());
        dialog.setCancelable(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context outlives the activity; the activity itself goes into context for
        // UI work.
        mContext = activity.getApplicationContext();
        context = getActivity();
    }
    /**
     * The cast throws ClassCastException if the Application is not an AppContext; when detached,
     * getActivity is null.
     */
    public AppContext getApplication() {
        return (AppContext) getActivity().getApplication();
    }

    /**
     * Kept from the bind in onCreateView so that onDestroyView can release the views of the old
     * layout.
     */
    private Unbinder mBind;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = inflater;
        rootView = loadRootView(inflater, container, savedInstanceState);
        // Binding must follow inflation and come before initView, so the annotated fields are
        // filled when subclasses first use them.
        mBind = ButterKnife.bind(this, rootView);
        // findViewById returns null for an absent id, and casting null does not throw, so layouts
        // without a title bar still work here.
        layoutTop = (RelativeLayout) rootView.findViewById(R.id.layout_top);
        tvTitle= (TextView) rootView.findViewById(R.id.tvTitle);
        tvLeft= (TextView) rootView.findViewById(R.id.tvLeft);
        baseTitleTop= (TitleLayout) rootView.findViewById(R.id.baseTitleTop);
        leftImag= (ImageView) rootView.findViewById(R.id.image_left);
        rightImg=rootView.findViewById(R.id.tv_right);

        initView(rootView);
        loadData(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private View loadRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getRootViewId(), container, false);
    }

    /**
     * Launches through the activity directly. The other overloads use
     * Fragment.startActivity(Intent), which also needs the fragment to be attached.
     */
    protected void startActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String key, Serializable extra) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    /**
     * Each key and value pair goes into the extras, so if the same key is used twice, the later
     * value replaces the earlier one.
     */
    protected void startActivity(Class<?> clazz, String key, Serializable extra,String key1,String extra1) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, extra);
        intent.putExtra(key1, extra1);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String key, Serializable extra,String key1,String extra1,String keyView,String data) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, extra);
        intent.putExtra(key1, extra1);
        intent.putExtra(keyView, data);
        startActivity(intent);
    }

    /**
     * The activity starts the intent for a result, not the fragment, so the result comes back to
     * the activity's onActivityResult with this requestCode.
     */
    protected void startActivity4Result(Class<?> clazz, int requestCode, String key, Serializable extra) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra(key, extra);
        getActivity().startActivityForResult(intent, requestCode);
    }


    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public WaitDialog dialog;

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so that a showing dialog is not left on the
        // window. It is non-null here because onCreate always runs before onDestroyView.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
        // The null check covers a fragment whose onCreateView never ran.
        if (mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates without attaching, then makes the new view the stored rootView and binds
     * ButterKnife to it.
     */
    public View setView(int resId, ViewGroup rootView) {
        return setView(mInflate.inflate(resId, rootView, false));
    }

    /**
     * With attachToRoot true, inflate returns the parent rootView rather than the new child, so
     * that parent becomes the stored view and the bind target.
     */
    public View setView(int resId, ViewGroup rootView, boolean attachToRoot) {
        return setView(mInflate.inflate(resId, rootView, attachToRoot));
    }

    public View setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the dialog once with the DialogStyle theme and the layout_pb content, then posts the
     * show step to the UI thread. A dialog that is already showing is left alone, so repeated
     * calls do not stack.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(context, R.style.DialogStyle);
                Window window = mProgressDialog.getWindow();
                if (window != null) {
                    window.setContentView(R.layout.layout_pb);
                }
            }
            // When the fragment is detached, the dialog may still be created, but nothing is
            // shown.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();

                    }

                });
            }
        } catch (Exception e) {
            // Any exception is printed and followed by a dismiss attempt.
            e.printStackTrace();
            dismissProgressDialog();

        }
    }


    /**
     * Acts only when the dialog exists, is showing, and the fragment is still attached; the
     * dismiss is posted to the UI thread.
     */
    public void dismissProgressDialog() {
        Activity ac = getActivity();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (ac != null) {
                ac.runOnUiThread(() -> mProgressDialog.dismiss());
            }
        }
    }

    /**
     * Decides by the end of the error text. A message such as "code 401" counts as an expired
     * session: with no stored pwd it calls getLoginYouke, otherwise it opens LoginActivity. Every
     * other message, null included, shows a fixed error toast.
     */
    protected void errorMessage(String error) {

        if (error != null && error.endsWith("401")) {
            String pwd = SharePreferenceUtils.getString(getActivity(), "pwd", "");
            if (TextUtils.isEmpty(pwd)) {
                getLoginYouke();
            } else {
                if (getActivity() != null) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the user
                    // cannot return to the screens of the old session.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            ToastUtils.showToasts("接口错误，请稍后再试");
        }
    }


    /**
     * 完成登录，将身份设置为游客身份
     */
    private void getLoginYouke() {
        // Without connectivity it shows a toast and returns, and stored values stay untouched.
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        String url = Interface.API_POST_YOUKE;

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtils.showToasts("接口错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success field is compared as a string, so any value other than
                        // "true", a missing one included, takes the failure branch.
                        String success = JsonUtil.getJsonCodeFromString(response, "success");
                        if ("true".equals(success)) {
                            //解析json给本地存储
                            LoginDataBean.DataBean data = JsonUtil.getJsonObject(response, LoginDataBean.DataBean.class, "data");
                            // Null data stores nothing and opens no screen.
                            if (data != null) {
                                List<LoginDataBean.DataBean.RolesBean> roles = data.getRoles();

                                SharePreferenceUtils.setString(getActivity(), "authToken", data.getAuthToken());
                                // Only the name of the first role is kept; an empty or missing
                                // list stores a fixed placeholder text instead.
                                if (roles != null && roles.size() > 0) {
                                    SharePreferenceUtils.setString(getActivity(), "roles", roles.get(0).getName());
                                }else{
                                    SharePreferenceUtils.setString(getActivity(), "roles", "服务器未返回角色信息");
                                }
                                // The raw response is stored whole under GetUserInfo, next to the
                                // parsed fields.
                                SharePreferenceUtils.setString(getActivity(), "GetUserInfo", response);
                                SharePreferenceUtils.setString(getActivity(), "companyId", data.getCompanyId());
                                SharePreferenceUtils.setString(getActivity(), "companyName", data.getCompanyName());
                                SharePreferenceUtils.setString(getActivity(), "displayName", data.getDisplayName());
                                SharePreferenceUtils.setString(getActivity(), "username", data.getUsername());
                                SharePreferenceUtils.setString(getActivity(), "userId", data.getUserId());
                                SharePreferenceUtils.setString(getActivity(), "departmentId", data.getDepartmentId());

                                // Sets customerRole to -1 and isBuyer and isSeller to false before
                                // MainActivity opens.
                                SharePreferenceUtils.setInt(getActivity(), "customerRole", -1);
                                SharePreferenceUtils.setBoolean(getActivity(), "isBuyer", false);
                                SharePreferenceUtils.setBoolean(getActivity(), "isSeller", false);
                                CommonUtil.startActivity(getActivity(), MainActivity.class);
                            }

                        } else {
                            // Shows the server's allMessages text, removes username, loginName,
                            // authToken, userId, roles, departmentId and customerRole, and still
                            // opens MainActivity.
                            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(response, "allMessages"));
                            SharePreferenceUtils.remove(getActivity(), "username");
                            SharePreferenceUtils.remove(getActivity(), "loginName");
                            SharePreferenceUtils.remove(getActivity(), "authToken");
                            SharePreferenceUtils.remove(getActivity(), "userId");
                            SharePreferenceUtils.remove(getActivity(), "roles");
                            SharePreferenceUtils.remove(getActivity(), "departmentId");
                            SharePreferenceUtils.remove(getActivity(), "customerRole");
                            CommonUtil.startActivity(getActivity(), MainActivity.class);
                        }
                    }
                });
    }
    /**
     * Returns silently when CommonUtil judges the tap a fast double click. The request carries id,
     * and the callback reports that id back. The progress dialog is shown before sending and
     * dismissed in both callbacks. On success with data, the listener gets isSeller, the id and a
     * null obj.
     */
    protected void getRoleInfo(int id){
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        showProgressDialog();
        String authToken = SharePreferenceUtils.getString(getContext(), "authToken");
        String companyId = SharePreferenceUtils.getString(getContext(), "companyId", "");
        OkHttpUtils
                .get()
                .url(Interface.getPermissionUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", companyId)
                .addHeader("token", authToken)
                .id(id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        errorMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        Gson gson=new Gson();
                        // Parsed with Gson. If success is false, the server messages are shown; if
                        // success is true but data is null, a fixed toast is shown. Without a
                        // listener the result is dropped.
                        PermissionBean permissionBean=gson.fromJson(response,PermissionBean.class);
                        if(permissionBean.isSuccess()){
                            if(permissionBean.getData()!=null){
                                if(roleListener!=null){
                                    roleListener.getRole(permissionBean.getData().isSeller(),id,null);
                                }
                            }else {
                                ToastUtils.showToasts("暂无角色数据");
                            }
                        }else {
                            ToastUtils.showToasts(permissionBean.getMessages());
                        }
                    }

                });
    }



    /**
     * Sends the same request as getRoleInfo(int) but without the double-click guard. The dialog
     * follows onBefore and onAfter, so it closes after either outcome, and obj reaches the
     * listener unchanged.
     */
    protected void getRoleInfo(int id,Object obj){
        if (!NetUtil.isNetworkConnected(getContext())) {
            ToastUtils.showToasts("请检查您的网络");
            return;
        }

        String authToken = SharePreferenceUtils.getString(getContext(), "authToken");
        String companyId = SharePreferenceUtils.getString(getContext(), "companyId", "");
        OkHttpUtils
                .get()
                .url(Interface.getPermissionUrl())
                .addHeader("appKey", Interface.APPKEY)
                .addHeader("clientId", companyId)
                .addHeader("token", authToken)
                .id(id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        errorMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson=new Gson();
                        PermissionBean permissionBean=gson.fromJson(response,PermissionBean.class);
                        if(permissionBean.isSuccess()){
                            if(permissionBean.getData()!=null){
                                if(roleListener!=null){
                                    roleListener.getRole(permissionBean.getData().isSeller(),id,obj);

                                }
                            }else {
                                ToastUtils.showToasts("暂无角色数据");
                            }
                        }else {
                            ToastUtils.showToasts(permissionBean.getMessages());
                        }


                    }

                });
    }

    /**
     * Holds a single listener that each setRoleListener call replaces; while it is null, role
     * results are ignored.
     */
    RoleListener roleListener;
    public interface RoleListener{
        /**
         * Receives the seller flag from the permission data, the request id given to getRoleInfo,
         * and obj (null from the one-argument overload).
         */
        void getRole(boolean isSeller,int id,Object obj);
    }
    public void setRoleListener(RoleListener roleListener){
        this.roleListener=roleListener;
    }


    /**
     * Replaces a .heic suffix in any case with .jpg and returns other paths as given. For example,
     * IMG_1.HEIC yields fileType ".heic"; its five characters are cut off, which gives IMG_1.jpg.
     */
    protected String getParamsHeicFileName(String path) {
        String fileType = getFileType(path);
        boolean equals = TextUtils.equals(fileType.toUpperCase(Locale.ROOT), ".HEIC");
        if (equals) {
            // fileType is the lower-cased suffix, so cut it off by length to keep any original case
            path = path.substring(0, path.length() - fileType.length()) + ".jpg";
        }
        return path;
    }

    /**
     * Lower-cases the path, then finds a listed extension that follows at least one character. The
     * greedy .+ picks the last listed one, so a/b.png.jpg gives ".jpg". Extensions not in the list
     * fall back to getSubInfo.
     */
    protected String getFileType(String path) {
        path = path.toLowerCase();
        Pattern pattern = Pattern.compile("(?i).+\\.(jpg|jpeg|png|gif|bmp|ico|tiff|svg|webp|pdf|docx|doc|xlsx|xls|pptx|ppt|txt|csv|rtf|html|htm|xml|json|zip|rar|7z|tar|gz|mp3|wav|ogg|flac|aac|wma|avi|mp4|mkv|mov|wmv|flv|rmvb|swf)");
        Matcher matcher = pattern.matcher(path);
        if (matcher.find()) {
            path = "." + matcher.group(1);
        } else {
            path = getSubInfo(path);
        }
        return path;
    }


    /**
     * Returns the text from the last dot to the end, dot included, so "a/b.heic" gives ".heic". It
     * returns an empty string for null input or input without a dot.
     */
    private String getSubInfo(String subString) {
        if (subString != null) {
            int index = subString.lastIndexOf(".");
            if (index != -1) {
                return subString.substring(index);
            }
        }
        return "";
    }

}
