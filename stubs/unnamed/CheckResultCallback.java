// Stand-in for the CMCC one-tap login SDK's agreement-check callback (not the library), under the name the app
// imports: the app answers whether the user agreed.
package unnamed;

public interface CheckResultCallback {
    void onResult(boolean agreed);
}
