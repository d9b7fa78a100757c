/*
 * Callback that receives one ResultTypes.Result through onResult.
 */
package unnamed;

public interface ResultListener2 {
   void onResult(ResultTypes.Result data);
}
