// Stand-in for the ad plugin that the SDK loads (an ad service, not rebuilt).
package adplugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.ad.ZjAdRewardListener;
import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.api.IActivityLifeCycle;
import com.zj.zjsdk.api.IFragmentLifeCycle;
import com.zj.zjsdk.api.i.ISplash;
import com.zj.zjsdk.internal.core.ActivityProxy;
import com.zj.zjsdk.internal.core.PluginManager;
import com.zj.zjsdk.widget.ZjFragment;

import java.util.Arrays;

public class PluginAdApi implements AdApi {
    public String userId;
    public int age, coppa, personalizedState, programmaticState;
    public boolean debug, httpsOnly, gdpr;

    @Override
    public void setUserId(Context context, String userId) {
        this.userId = userId;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void isDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setCOPPA(int coppa) {
        this.coppa = coppa;
    }

    @Override
    public void isHttpsOnly(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    @Override
    public void setGDPR(boolean gdpr) {
        this.gdpr = gdpr;
    }

    @Override
    public boolean setPersonalizedState(int state) {
        if (state != 0 && state != 1) {
            return false;
        }
        personalizedState = state;
        return true;
    }

    @Override
    public void setProgrammaticState(int state) {
        programmaticState = state;
    }

    @Override
    public ISplash splash(Activity activity, String placement, ZjSplashAdListener listener) {
        return new ISplash() {
            private int width = ViewGroup.LayoutParams.MATCH_PARENT;
            private int height = ViewGroup.LayoutParams.MATCH_PARENT;
            private TextView ad;

            @Override
            public void setSize(int width, int height) {
                this.width = width;
                this.height = height;
            }

            @Override
            public void fetchAdOnly() {
                ad = new TextView(activity);
                ad.setText(placement);
                ad.setTextColor(0xFFFFFFFF);
                ad.setBackgroundColor(0xFF1565C0);
                ad.setOnClickListener(v -> {
                    PluginManager.getInstance().launchActivity(activity, LandingScreen.class.getName());
                    listener.onZjAdDismissed();
                });
            }

            @Override
            public void fetchAndShowIn(ViewGroup container) {
                fetchAdOnly();
                showAd(container);
            }

            @Override
            public void showAd(ViewGroup container) {
                if (null != ad) {
                    container.addView(ad, width, height);
                }
            }

            @Override
            public boolean checkAndRequestPermission() {
                return true;
            }

            @Override
            public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
                return Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
            }

            @Override
            public void setRewardListener(ZjAdRewardListener rewardListener) {
            }
        };
    }

    public static class LandingScreen implements IActivityLifeCycle {
        private ActivityProxy proxy;

        @Override
        public void attach(ActivityProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onCreate(Bundle extras) {
            proxy.showActionBar();
            Bundle args = new Bundle();
            args.putString("", LandingFragment.class.getName());
            ZjFragment fragment = new ZjFragment();
            fragment.setArguments(args);
            ((AppCompatActivity) proxy.getActivity()).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commit();
        }
    }

    public static class LandingFragment implements IFragmentLifeCycle {
        private TextView view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = new TextView(inflater.getContext());
            view.setText("Ad landing page");
            return view;
        }

        @Override
        public void dispatchEvent(int code, Object data) {
            view.setText("event " + code + ": " + data);
        }
    }
}
