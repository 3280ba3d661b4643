package app.di2;

/**
 * Module of the local database bindings (database name, DaoMaster, DaoSession); the factories that
 * use it build those values themselves.
 */
public final class DatabaseModule {

  public static final String DATABASE_NAME = "nutrium_database_production";

  public DatabaseModule() {
  }

  public String provideDatabaseName() {
    return DATABASE_NAME;
  }
}
