/*
 * Pairs a SQL string with optional positional arguments. bindTo binds each argument to a
 * SqlProgram in array order, choosing the bind call by the argument's runtime type.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SimpleSqlQuery implements SqlQuery {

  public final String sql;
  @Nullable public final Object[] bindArgs;

  public SimpleSqlQuery(String query, @Nullable Object[] bindArgs) {
    this.sql = query;
    this.bindArgs = bindArgs;
  }

  public SimpleSqlQuery(String query) {
    this(query, null);
  }

  @Override
  public String getSql() {
    return sql;
  }

  @Override
  public void bindTo(SqlProgram statement) {
    bindAllArgs(statement, bindArgs);
  }

  public static void bindAllArgs(SqlProgram statement, @Nullable Object[] bindArgs) {
    // A null array binds nothing, so queries without placeholders can skip the arguments entirely.
    if (bindArgs == null) {
      return;
    }
    // SQL placeholders start at 1, hence i + 1. For example, {"a", 5, null} gives bindString(1,
    // "a"), bindLong(2, 5) and bindNull(3).
    for (int i = 0, length = bindArgs.length; i < length; i++) {
      Object bindArg = bindArgs[i];
      bindArg(statement, i + 1, bindArg);
    }
  }

  public static void bindArg(SqlProgram statement, int position, Object bindArg) {
    if (bindArg == null) {
      statement.bindNull(position);
    } else if (bindArg instanceof byte[]) {
      statement.bindBlob(position, (byte[]) bindArg);
    } else if (bindArg instanceof Float) {
      // A Float is widened to double. The integral types below, Integer, Short and Byte, are all
      // widened to long.
      statement.bindDouble(position, (Float) bindArg);
    } else if (bindArg instanceof Double) {
      statement.bindDouble(position, (Double) bindArg);
    } else if (bindArg instanceof Long) {
      statement.bindLong(position, (Long) bindArg);
    } else if (bindArg instanceof Integer) {
      statement.bindLong(position, (Integer) bindArg);
    } else if (bindArg instanceof Short) {
      statement.bindLong(position, (Short) bindArg);
    } else if (bindArg instanceof Byte) {
      statement.bindLong(position, (Byte) bindArg);
    } else if (bindArg instanceof String) {
      statement.bindString(position, (String) bindArg);
    } else if (bindArg instanceof Boolean) {
      // A Boolean is stored as 1 for true and 0 for false.
      boolean b = (Boolean) bindArg;
      statement.bindLong(position, b ? 1 : 0);
    } else {
      // Any other type, such as a Character, throws before it is bound, but arguments at earlier
      // positions have already been bound by then.
      throw new IllegalArgumentException("Cannot bind " + bindArg + " at index " + position
          + " Supported types: null, byte[], float, double, long, int, short, byte, string");
    }
  }
}
