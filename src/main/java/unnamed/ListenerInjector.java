/*
 * Adds an ImageSizeReportListener to a Glide SingleRequest by reflection: it reads the request's
 * requestListeners field, makes a new list when the field is null, appends the listener and writes
 * the list back. Any other object is ignored, and any reflection failure is only printed.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.SingleRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ListenerInjector {

    public static PicassoRequestTransformer injector = new PicassoRequestTransformer();

    @SuppressWarnings("unchecked")
    public static void addRequestListener(Object singleRequest) {
        try {
            if (singleRequest instanceof SingleRequest) {
                // getDeclaredField searches only the runtime class itself, not its superclasses;
                // if the field is absent, NoSuchFieldException goes to the catch.
                Field requestListenerField = singleRequest.getClass().getDeclaredField("requestListeners");
                if (List.class.isAssignableFrom(requestListenerField.getType())) {
                    requestListenerField.setAccessible(true);
                    Object listeners = requestListenerField.get(singleRequest);
                    List<RequestListener> listenerList;
                    if (listeners == null) {
                        listenerList = new ArrayList<>();
                    } else {
                        listenerList = (List<RequestListener>) listeners;
                    }
                    listenerList.add(new ImageSizeReportListener());
                    requestListenerField.set(singleRequest, listenerList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
