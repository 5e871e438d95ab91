package app.update;

/**
 * 업데이트 다이얼로그의 결과를 받는다.
 */
public interface UpdateCallback {

    /** 업데이트 없이 계속 진행할 때. */
    void onDone(String message);

    /** 업데이트가 필요해서 진행을 멈출 때, 또는 다운로드를 열지 못했을 때. */
    void onError(String message);
}
