package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {

    private static Field toastTnField;
    private static Field handlerField;
    
    static {
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(""));
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(""));
            handlerField.setAccessible(true);
        } catch (Exception e){}
    }


    /**
     * Construct an empty Toast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.
     */
    public ToastHandlerHook(Context context) {
        super(context);
    }


    public static void hookHandler(Toast toast){
        try {
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn,new SafeToastHandler(preHandler));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
