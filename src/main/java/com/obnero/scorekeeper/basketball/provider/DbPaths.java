/*
 * Static database and backup names; dbPath is joined once when the class loads, so later changes
 * to dbDirectory or dbName leave it unchanged.
 */
package com.obnero.scorekeeper.basketball.provider;

public final class DbPaths {
	
	public static String dbDirectory = "/data/data/com.obnero.scorekeeper.basketball/databases/";
	public static String dbName = "basketball.db";
	public static String dbPath = dbDirectory + dbName;
	public static String backupZipName = "basketball.zip";
	
}
