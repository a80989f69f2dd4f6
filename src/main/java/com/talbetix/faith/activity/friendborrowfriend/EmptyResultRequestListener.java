/*
 * Request listener for FriendSecretaryMessageEditActivity that ignores the outcome: handlerSuccess
 * casts the response to TResultSet and passes it to handleResult, which does nothing, and
 * handlerError does nothing as well.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

    class EmptyResultRequestListener extends RequestListener {
        final FriendSecretaryMessageEditActivity activity;

        EmptyResultRequestListener(FriendSecretaryMessageEditActivity activity) {
            this.activity = activity;
        }
    
        public void handleResult(TResultSet result) {
    
        }
    
    
        @Override
        public void handlerError(int errCode) {
    
        }

        @Override
        public void handlerSuccess(Object response) {
            handleResult((TResultSet) response);
        }
    }
