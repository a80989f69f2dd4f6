// Stand-in for Rong IM's RongIMClient (its callback and bean types).
package io.rong.imlib;

public class RongIMClient {
    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ErrorCode errorCode);

        enum ErrorCode {
            TOKEN_INCORRECT(31004, "token incorrect");

            private final int value;
            private final String message;

            ErrorCode(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public static class UserInfo {
        private final String userId;
        private final String name;

        /**
         * The stub drops portraitUri, unlike Rong IM's UserInfo, which keeps it.
         */
        public UserInfo(String userId, String name, String portraitUri) {
            this.userId = userId;
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }

    public static class Group {
        private final String id;

        /**
         * Name and portraitUri are dropped here, but Rong IM's Group keeps them.
         */
        public Group(String id, String name, String portraitUri) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
