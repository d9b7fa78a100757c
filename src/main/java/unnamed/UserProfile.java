package unnamed;

public class UserProfile extends CheckableItem {
  /**
   * Stays -1 until assigned. All fields are public and may be set directly.
   */
  public int id = -1;
  public String nickname;
  public String avatarId;
  /** Bytes of the user's avatar, counted in a replay download's expected total. */
  public long avatarSize;

  public int getId() {
    return id;
  }

  public String getNickname() {
    return nickname;
  }
}
