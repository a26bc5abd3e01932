/* placeholder, replaced by the native-lib stand-in */
