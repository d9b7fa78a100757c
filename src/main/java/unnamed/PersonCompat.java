/*
 * Holds a person's name, icon, URI, key, bot flag and importance flag in public nullable fields.
 * The nested Builder collects the values and build() copies them into a new instance. On API 28
 * and up, the nested PersonApiImpl converts between this holder and the platform Person, turning
 * IconCompat into Icon and back and leaving a null icon null.
 */
package unnamed;

import android.app.Person;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.IconCompat;

public class PersonCompat {

    @Nullable
    public CharSequence mName;
    @Nullable
    public IconCompat mIcon;
    @Nullable
    public String mUri;
    @Nullable
    public String mKey;
    public boolean mIsBot;
    public boolean mIsImportant;

    /**
     * Copies the builder's current values, so later setter calls on the same builder leave an
     * already built instance unchanged.
     */
    public PersonCompat(Builder builder) {
        mName = builder.mName;
        mIcon = builder.mIcon;
        mUri = builder.mUri;
        mKey = builder.mKey;
        mIsBot = builder.mIsBot;
        mIsImportant = builder.mIsImportant;
    }

    @Nullable
    public CharSequence getName() {
        return mName;
    }

    @Nullable
    public IconCompat getIcon() {
        return mIcon;
    }

    @Nullable
    public String getUri() {
        return mUri;
    }

    @Nullable
    public String getKey() {
        return mKey;
    }

    public boolean isBot() {
        return mIsBot;
    }

    public boolean isImportant() {
        return mIsImportant;
    }

    /**
     * Picks a label in order: the URI if set, else the name prefixed with "name:", else the empty
     * string. For example, with no URI and the name Support the result is "name:Support".
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    public String getDisplayName() {
        if (mUri != null) {
            return mUri;
        }
        if (mName != null) {
            return "name:" + mName;
        }
        return "";
    }

    /**
     * Each setter stores one value and returns the same builder for chaining, and unset fields
     * stay null or false. Every call to build() makes a separate instance.
     */
    public static class Builder {
        @Nullable
        public CharSequence mName;
        @Nullable
        public IconCompat mIcon;
        @Nullable
        public String mUri;
        @Nullable
        public String mKey;
        public boolean mIsBot;
        public boolean mIsImportant;

        @NonNull
        public Builder setName(@Nullable CharSequence charSequence) {
            mName = charSequence;
            return this;
        }

        @NonNull
        public Builder setIcon(@Nullable IconCompat iconCompat) {
            mIcon = iconCompat;
            return this;
        }

        @NonNull
        public Builder setUri(@Nullable String str) {
            mUri = str;
            return this;
        }

        @NonNull
        public Builder setKey(@Nullable String str) {
            mKey = str;
            return this;
        }

        @NonNull
        public Builder setBot(boolean z) {
            mIsBot = z;
            return this;
        }

        @NonNull
        public Builder setImportant(boolean z) {
            mIsImportant = z;
            return this;
        }

        @NonNull
        public PersonCompat build() {
            return new PersonCompat(this);
        }
    }

    /**
     * Delegates to PersonApiImpl so the platform Person calls stay inside the nested API 28 class.
     */
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @RequiresApi(28)
    public Person toAndroidPerson() {
        return PersonApiImpl.toAndroidPerson(this);
    }

    @RequiresApi(28)
    public static class PersonApiImpl {

        /**
         * Builds the compat form from a platform Person, wrapping a non-null Icon with
         * IconCompat.createFromIcon.
         */
        @DoNotInline
        public static PersonCompat fromAndroidPerson(Person person) {
            return new Builder().setName(person.getName()).setIcon(person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null).setUri(person.getUri()).setKey(person.getKey()).setBot(person.isBot()).setImportant(person.isImportant()).build();
        }

        /**
         * Passes every field through unchanged except the icon, which toIcon() turns into a
         * platform Icon when one is present.
         */
        @DoNotInline
        public static Person toAndroidPerson(PersonCompat personCompat) {
            return new Person.Builder().setName(personCompat.getName()).setIcon(personCompat.getIcon() != null ? personCompat.getIcon().toIcon() : null).setUri(personCompat.getUri()).setKey(personCompat.getKey()).setBot(personCompat.isBot()).setImportant(personCompat.isImportant()).build();
        }
    }
}
