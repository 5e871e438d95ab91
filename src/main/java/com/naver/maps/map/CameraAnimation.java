package com.naver.maps.map;

/**
 * {@link com.naver.maps.map.NaverMap} 카메라를 특정 위치로 이동할 때 애니메이션 방식과 속도를 결정한다.
 * <p>
 * {@link CameraUpdate} 객체에 {@link CameraAnimation} 객체와 이동 속도를 설정한다.
 */
public enum CameraAnimation {
    /**
     * 애니메이션을 적용하지 않는다.
     */
    None,

    /**
     * 선형으로 카메라를 이동한다.
     */
    Linear,

    /**
     * 시작과 끝에서 감속하도록 설정한다.
     */
    Easing,

    /**
     * 화면부터 멀어진 다음 목적지에 도착하는 애니메이션을 적용한다.
     */
    Fly
}
