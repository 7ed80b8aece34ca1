/*
 * Wraps one JDBC connection to the local zzbus MySQL database. connSQL must run before any query
 * or update, and deconnSQL closes the connection. SQL errors are printed and swallowed, never
 * thrown.
 */
package com.example.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySqlTest {
	private Connection conn;

	public void connSQL() {
		try {
			conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/zzbus", "zzbus", "zzbus");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deconnSQL() {
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public ResultSet selectSQL(String sql) {
		try {
			// The Statement is not closed, so that the returned ResultSet stays usable. On failure
			// this returns null, and callers must check for it.
			return conn.createStatement().executeQuery(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void insertSQL(String sql) {
		execute(sql);
	}

	public void deleteSQL(String sql) {
		execute(sql);
	}

	public void updateSQL(String sql) {
		execute(sql);
	}

	/**
	 * Insert, delete and update all share this path. try-with-resources closes the Statement even
	 * when executeUpdate fails.
	 */
	private void execute(String sql) {
		try (Statement statement = conn.createStatement()) {
			statement.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
