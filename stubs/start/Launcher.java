// The start, a stand-in for the hosts: Robolectric plays Android, this class plays Dart. It asserts nothing.
import android.view.ViewGroup;
import android.widget.TextView;

import com.zj.zjsdk.activity.ZjCompatExtActivity;
import com.zj.zjsdk.example.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + main);
        BinaryMessenger dart = main.getFlutterEngine().getBinaryMessenger();
        for (String[] call : new String[][]{{"init", null}, {"setUserId", "user-1"}, {"splash", "splash ad"}}) {
            System.out.println("Dart: " + call[0] + "(" + call[1] + ") -> " + dart.send("zjsdk", call[0], call[1]));
        }
        ViewGroup content = main.findViewById(android.R.id.content);
        TextView ad = (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        System.out.println("the screen shows: " + ad.getText() + "; a click on it");
        ad.performClick();
        ZjCompatExtActivity screen = Robolectric.buildActivity(ZjCompatExtActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        System.out.println("started " + screen + "; it shows: "
                + ((TextView) screen.getSupportFragmentManager().getFragments().get(0).getView()).getText());
    }
}
