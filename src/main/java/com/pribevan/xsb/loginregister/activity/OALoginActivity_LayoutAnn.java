/*
 * Builds the OALoginActivity screen from loginregister_activity_oa_login and optionally sets up a
 * title bar. The two-argument constructor wraps the layout with createSwipeBackView and installs
 * it as the content view, falling back to the bare layout id when no wrapper comes back. The
 * three-argument constructor only builds the wrapped view and exposes it through getView. Both
 * look up the title view by titleId and pass it to initTitleView, which drives it entirely by
 * reflection.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

public class OALoginActivity_LayoutAnn{
    public OALoginActivity_LayoutAnn(OALoginActivity mvpActivity){
        this(mvpActivity,0);
    }
    public OALoginActivity_LayoutAnn(OALoginActivity mvpActivity, int titleId){
        int layoutId= R.layout.loginregister_activity_oa_login;
        // The activity's own layoutId() is used only when the resource constant is 0.
        layoutId=layoutId==0?mvpActivity.layoutId():layoutId;
        View view = mvpActivity.createSwipeBackView(layoutId);
        if(view!=null){
            mvpActivity.setContentView(view);
        }else{
            mvpActivity.setContentView(layoutId);
        }
        // With titleId 0 the title view is null and initTitleView returns at once, so the
        // one-argument constructor sets up no title.
        initTitleView(mvpActivity, 0 == titleId?null:mvpActivity.findViewById(titleId), null, 0, 
        R.mipmap.app_navigation_icon_close_dark, 
        null, 
        null);
    }
     /**
      * Set only by the three-argument constructor; null otherwise.
      */
     public View view;
    public OALoginActivity_LayoutAnn(OALoginActivity mvpActivity, int titleId, ViewGroup parent){
        view=mvpActivity.createSwipeBackView(R.layout.loginregister_activity_oa_login);
        initTitleView(mvpActivity,0 == titleId?null:view.findViewById(titleId),null, 0, 
        R.mipmap.app_navigation_icon_close_dark, 
        null, 
        null);
    }
    public View getView(){
        return view;
    }
    /**
     * 初始化titleview控件
     */
    private void initTitleView(OALoginActivity mvpActivity, View titleView, String title,int titleId, int leftIcoId, int[] rightIcoIds, int[] rightTextIds) {
        if(null==titleView){
            return;
        }
        // Any class whose name ends in "TitleView" qualifies and is registered with setTitleView;
        // other views are left untouched.
        if(titleView.getClass().getName().endsWith("TitleView")){
            mvpActivity.setTitleView(titleView);
        }else{
            return;
        }
        // getDeclaredMethod finds only methods declared on the title view's own class, not
        // inherited ones. The first failing lookup or call is printed and skips every later step.
        try {
            // A non-zero titleId uses setTitle(int); otherwise setTitle(String) is called, here
            // with null.
            if(0!=titleId){
                titleView.getClass().getDeclaredMethod("setTitle",int.class).invoke(titleView,titleId);
            }else{
                titleView.getClass().getDeclaredMethod("setTitle",String.class).invoke(titleView,title);
            }

            // A positive id sets that icon, a negative one passes 0, and zero leaves the left icon
            // as it is.
            if(0!=leftIcoId){
                if(leftIcoId>0)titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,leftIcoId);
                else if(leftIcoId<0) titleView.getClass().getDeclaredMethod("setLeftOneImge",int.class).invoke(titleView,0);
            }

            // Only arrays of length 1 or 2 are applied; other lengths are ignored.
            if(null!=rightIcoIds){
                if(rightIcoIds.length==1){
                    titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightIcoIds[0]);
                }else if(rightIcoIds.length==2){
                    titleView.getClass().getDeclaredMethod("setRightOneImge",int.class).invoke(titleView,rightIcoIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge",int.class).invoke(titleView,rightIcoIds[1]);
                }
            }

            if(null!=rightTextIds){
                if(rightTextIds.length==1){
                    // A zero string id becomes null text instead of a resource lookup.
                    titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView, 0 != rightTextIds[0]?mvpActivity.getString(rightTextIds[0]):null);
                }else if(rightTextIds.length==2){
                    titleView.getClass().getDeclaredMethod("setRightOneText",String.class).invoke(titleView, 0 != rightTextIds[0]?mvpActivity.getString(rightTextIds[0]):null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText",String.class).invoke(titleView, 0 != rightTextIds[1]?mvpActivity.getString(rightTextIds[1]):null);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    }
